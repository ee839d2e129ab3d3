/*
 * Supplies KeyModule's key-set flag. get delegates to provide, which returns KeyModule's constant
 * true, and create returns one shared instance because the factory holds no state.
 */
package ro.pelvibex.app.ui.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RootDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RootDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RootDeeplinkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the instance until create first touches it.
     */
    static final RootDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RootDeeplinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
