/*
 * Wraps KeyModule.provide as a Factory<Boolean> for the key-set entry. The factory holds no state,
 * so create always returns the one instance kept in InstanceHolder.
 */
package ro.pelvibex.app.ui.meal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MealVouchersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MealVouchersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MealVouchersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the instance until create is first called, and class
   * initialisation makes that happen once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MealVouchersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MealVouchersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
