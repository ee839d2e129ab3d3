/*
 * Exposes DevMenuViewModel's key-set entry as a Factory<Boolean>. get() boxes provide(), which
 * forwards to KeyModule.provide and so always returns true.
 */
package ro.pelvibex.app.ui.dev;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DevMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the same stateless instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DevMenuViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds the instance only when create() first uses it, through the JVM's lazy,
  // thread-safe class initialization.
  private abstract static class InstanceHolder {
    private static final DevMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
