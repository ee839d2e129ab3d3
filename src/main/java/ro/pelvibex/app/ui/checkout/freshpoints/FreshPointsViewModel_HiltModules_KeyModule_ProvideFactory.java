/*
 * Supplies the Boolean from KeyModule.provide() as a Dagger Factory under the HiltViewModelMap
 * key-set qualifier, so the component can fill the FreshPointsViewModel key-set entry.
 */
package ro.pelvibex.app.ui.checkout.freshpoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FreshPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreshPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreshPointsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless factory is created only when create() first touches this
   * class.
   */
  private static final class InstanceHolder {
    private static final FreshPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreshPointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
