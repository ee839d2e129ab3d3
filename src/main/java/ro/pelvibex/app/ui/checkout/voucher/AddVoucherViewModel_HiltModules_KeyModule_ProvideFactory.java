/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean> for the voucher key-set entry; it holds
 * no state, so create() returns one shared instance.
 */
package ro.pelvibex.app.ui.checkout.voucher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddVoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddVoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddVoucherViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder delays building the shared instance until create() first touches it, relying on
   * the JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final AddVoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
