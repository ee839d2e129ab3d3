/*
 * Dagger factory for the key module's Boolean entry. Both get() and provide() forward to
 * KeyModule.provide(), which returns true.
 */
package ro.pelvibex.app.ui.rate.app;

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
public final class RateAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Hands out one shared instance on every call, because the factory has no state.
  public static RateAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RateAppViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates the instance lazily on first use, and JVM class initialization makes
  // that happen only once.
  private static final class InstanceHolder {
    private static final RateAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
