/*
 * Supplies KeyModule's Boolean under the HiltViewModelMap.KeySet qualifier. The factory holds no
 * state, so create hands back the same shared instance every time.
 */
package ro.pelvibex.app.ui.checkout.timeslot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChooseTimeslotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseTimeslotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseTimeslotViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class builds the instance lazily on the first create, and class
   * initialization ensures only one is ever made.
   */
  private static final class InstanceHolder {
    static final ChooseTimeslotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseTimeslotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
