/*
 * Exposes KeyModule.provide as a stateless Factory<Boolean> for the key-set binding; create always
 * hands back the single instance held in InstanceHolder.
 */
package ro.pelvibex.app.ui.meal.edenred;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddEdenredViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddEdenredViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddEdenredViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder idiom: the instance is made on first use of create, once only, through class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final AddEdenredViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEdenredViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
