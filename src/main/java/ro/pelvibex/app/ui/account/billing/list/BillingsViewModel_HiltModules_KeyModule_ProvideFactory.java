/*
 * Exposes KeyModule's key-set entry as a Dagger factory. Every create call returns the one
 * instance held by InstanceHolder, which the JVM builds the first time that holder class is used.
 * get boxes the boolean from KeyModule.provide, which is always true.
 */
package ro.pelvibex.app.ui.account.billing.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BillingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BillingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
