/*
 * Supplies the constant key-set flag for CartGiftsViewModel as a Dagger Factory. The factory holds
 * no state, so one instance is shared.
 */
package ro.pelvibex.app.ui.cart.gifts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CartGiftsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CartGiftsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CartGiftsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE. This builds the
   * instance lazily and exactly once, with JVM class initialisation handling threads.
   */
  private static final class InstanceHolder {
    private static final CartGiftsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartGiftsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
