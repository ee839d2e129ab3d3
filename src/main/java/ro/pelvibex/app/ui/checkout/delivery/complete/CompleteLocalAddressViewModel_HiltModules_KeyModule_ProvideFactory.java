/*
 * Exposes KeyModule's constant true as a Dagger Factory, qualified as a key set entry, so it can
 * feed the key set map.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CompleteLocalAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompleteLocalAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every create call returns one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module's method so the value is defined in a single place.
    return CompleteLocalAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialised by the JVM on first access, which makes the singleton
   * lazy and thread-safe with no locking.
   */
  private static final class InstanceHolder {
    private static final CompleteLocalAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteLocalAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
