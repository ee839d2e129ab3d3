/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean under the HiltViewModelMap key-set
 * qualifier, supplying the key-set entry for GeniusFastCheckoutBrowserViewModel.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GeniusFastCheckoutBrowserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeniusFastCheckoutBrowserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeniusFastCheckoutBrowserViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory holds no state, so one shared instance, created lazily when create() first loads
   * this holder, serves every caller.
   */
  private static final class InstanceHolder {
    private static final GeniusFastCheckoutBrowserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeniusFastCheckoutBrowserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
