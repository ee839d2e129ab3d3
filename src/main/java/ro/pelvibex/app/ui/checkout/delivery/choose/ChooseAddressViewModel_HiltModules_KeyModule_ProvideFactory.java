/*
 * Stateless Factory<Boolean> for KeyModule's key-set entry. Each get() delegates to
 * KeyModule.provide(), which returns true.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // This boxes the primitive result to satisfy the Factory<Boolean> contract.
    return provide();
  }

  public static ChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance is created lazily when InstanceHolder is first
    // touched, and every create() call returns that same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseAddressViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    private static final ChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
