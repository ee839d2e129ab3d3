/*
 * Factory for KeyModule's provide() binding, which always yields true boxed as a Boolean. Being
 * stateless, it hands out one shared instance from a nested holder class through create().
 */
package ro.pelvibex.app.ui.vouchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyVouchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyVouchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return MyVouchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when the holder class is first initialized, on the first create(), and JVM
   * class initialization makes that happen once even across threads.
   */
  private abstract static class InstanceHolder {
    private static final MyVouchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyVouchersViewModel_HiltModules_KeyModule_ProvideFactory();

    static MyVouchersViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
