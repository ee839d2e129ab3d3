/*
 * Supplies the key-set flag from CustomListingViewModel_HiltModules.KeyModule as a Dagger factory.
 * A nested holder class keeps one shared instance, which class initialization creates on the first
 * create() call. get() only boxes the true returned by provide().
 */
package ro.pelvibex.app.ui.promotions.listing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CustomListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactoryHolder.instance();
  }

  public static boolean provide() {
    return CustomListingViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class ProvideFactoryHolder {
    /**
     * With the holder idiom the JVM creates this instance lazily and exactly once, without
     * explicit locking.
     */
    private static final CustomListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomListingViewModel_HiltModules_KeyModule_ProvideFactory();

    static CustomListingViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
