/*
 * Provides the Boolean key-set entry for MyFreshlistViewModel by forwarding to
 * KeyModule.provide(), which always returns true. Because the factory holds no state, create()
 * hands every caller the same instance.
 */
package ro.pelvibex.app.ui.freshlist;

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
public final class MyFreshlistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyFreshlistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyFreshlistViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder idiom: the instance is built when create() first touches this class, and class
  // initialization makes that a one-time, thread-safe step.
  private static final class InstanceHolder {
    static final MyFreshlistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyFreshlistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
