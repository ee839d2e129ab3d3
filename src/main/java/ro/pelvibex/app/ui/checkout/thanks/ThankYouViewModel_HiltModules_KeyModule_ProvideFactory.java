/*
 * Supplies KeyModule's Boolean under the HiltViewModelMap.KeySet qualifier; it keeps no state, so
 * create always returns the one shared instance.
 */
package ro.pelvibex.app.ui.checkout.thanks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ThankYouViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThankYouViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThankYouViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the instance until create first runs. Class initialization
   * guarantees exactly one instance across threads.
   */
  private static final class InstanceHolder {
    static final ThankYouViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThankYouViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
