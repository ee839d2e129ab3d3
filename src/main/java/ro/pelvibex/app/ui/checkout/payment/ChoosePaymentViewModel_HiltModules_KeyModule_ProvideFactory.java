/*
 * Supplies the Boolean true that marks ChoosePaymentViewModel as present in Hilt's view-model key
 * set, delegating to KeyModule.provide. Each call to create returns the same instance.
 */
package ro.pelvibex.app.ui.checkout.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChoosePaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChoosePaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChoosePaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, so the single instance is built lazily
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ChoosePaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoosePaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
