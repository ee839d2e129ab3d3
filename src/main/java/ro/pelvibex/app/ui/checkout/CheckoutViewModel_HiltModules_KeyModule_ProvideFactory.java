/*
 * Supplies the constant key-set flag for CheckoutViewModel as a Dagger Factory. A single shared
 * instance is enough because the factory has no state.
 */
package ro.pelvibex.app.ui.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CheckoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CheckoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialised on the first read of INSTANCE in create. The instance is
   * therefore built lazily and once, with JVM class initialisation handling threads.
   */
  private static final class InstanceHolder {
    private static final CheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
