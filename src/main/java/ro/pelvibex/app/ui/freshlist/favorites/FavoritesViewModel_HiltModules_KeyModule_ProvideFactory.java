/*
 * Exposes KeyModule.provide() as a Factory of Boolean. create() returns the single instance held
 * by InstanceHolder, and get() boxes the true value that provide() returns.
 */
package ro.pelvibex.app.ui.freshlist.favorites;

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
public final class FavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoritesViewModel_HiltModules.KeyModule.provide();
  }

  // The instance is built when InstanceHolder is first touched by create(); the JVM runs that
  // class initialization once, even under concurrent calls.
  private abstract static class InstanceHolder {
    private static final FavoritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
