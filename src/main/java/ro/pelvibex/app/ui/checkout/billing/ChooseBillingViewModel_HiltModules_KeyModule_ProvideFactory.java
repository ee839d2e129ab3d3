/*
 * Stateless Factory<Boolean> for KeyModule's key-set entry. Each get() delegates to
 * KeyModule.provide(), which returns true.
 */
package ro.pelvibex.app.ui.checkout.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChooseBillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // This boxes the primitive result to satisfy the Factory<Boolean> contract.
    return provide();
  }

  public static ChooseBillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is created lazily when InstanceHolder is first
    // touched, and every create() call returns it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseBillingViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    private static final ChooseBillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseBillingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
