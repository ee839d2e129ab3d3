/*
 * Dagger factory for KeyModule's key string. get and provide both return KeyModule.provide()
 * wrapped in a non-null check, which throws if the module returns null. create always returns the
 * same instance, which the holder class builds lazily on first access.
 */
package ro.pelvibex.app.ui.promotions.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PromotionListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionListingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PromotionListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionListingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
