/*
 * Wraps KeyModule.provide as a Dagger factory that yields a boxed true. create returns the same
 * stateless instance on every call.
 */
package ro.pelvibex.app.ui.delivery.map.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmOnMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmOnMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmOnMapViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created lazily, the first time create reads InstanceHolder. JVM class
  // initialization guarantees it is built exactly once, with no explicit locking.
  private static final class InstanceHolder {
    static final ConfirmOnMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmOnMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
