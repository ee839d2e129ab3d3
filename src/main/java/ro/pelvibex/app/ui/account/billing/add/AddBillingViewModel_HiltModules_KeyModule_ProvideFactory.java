/*
 * Supplies the Boolean value for KeyModule's key-set binding and holds no state. Both get and the
 * static provide delegate to KeyModule.provide.
 */
package ro.pelvibex.app.ui.account.billing.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddBillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddBillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddBillingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the one shared factory on first use of create and relies on JVM class
   * initialization to make that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddBillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBillingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
