/*
 * Supplies KeyModule's constant key-set entry to Dagger as a Factory of Boolean; get and provide
 * both forward to KeyModule.provide, which always returns true.
 */
package ro.pelvibex.app.ui.delivery.additional.details;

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
public final class AdditionalDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdditionalDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance, created when InstanceHolder is first
    // loaded, serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdditionalDeliveryInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdditionalDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdditionalDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
