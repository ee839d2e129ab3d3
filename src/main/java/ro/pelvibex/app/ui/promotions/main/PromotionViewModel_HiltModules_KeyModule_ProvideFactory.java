/*
 * Supplies the KeyModule string to Dagger and rejects a null result through
 * checkNotNullFromProvides. create() returns one shared instance.
 */
package ro.pelvibex.app.ui.promotions.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PromotionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create() first touches it. Class
   * initialization makes that construction happen once.
   */
  private static final class InstanceHolder {
    private static final PromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
