/*
 * Supplies DeliveryUnavailableViewModel's key-set entry as a Factory<Boolean>. get() boxes the
 * result of provide(), which delegates to KeyModule.provide and so always yields true.
 */
package ro.pelvibex.app.ui.delivery.unavailable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryUnavailableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeliveryUnavailableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliveryUnavailableViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the instance until create() first touches it, relying on the
  // JVM's lazy, thread-safe class initialization.
  private abstract static class InstanceHolder {
    private static final DeliveryUnavailableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliveryUnavailableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
