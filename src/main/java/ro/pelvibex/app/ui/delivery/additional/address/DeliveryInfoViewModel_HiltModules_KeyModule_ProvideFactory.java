/*
 * Exposes KeyModule's flag as a Factory of Boolean. get boxes the true returned by provide, and
 * create always hands back the same instance, since nothing in the factory varies.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first loaded, which happens on the first call to create.
     */
    static final DeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
