/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean for the view model key set;
 * get, the static provide and KeyModule.provide form a chain with no state.
 */
package ro.pelvibex.app.ui.delivery.intervals;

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
public final class GeniusDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeniusDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create call returns the same instance, built the first time InstanceHolder is loaded
    // through Java class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeniusDeliveryInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GeniusDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeniusDeliveryInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
