/*
 * Supplies the constant true that marks ChooseAddToOrderViewModel as a member of the view model
 * key set. get() and the static provide() both delegate to KeyModule.provide(). Because the
 * factory holds no state, create() returns the one shared instance.
 */
package ro.pelvibex.app.ui.add2order.choose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChooseAddToOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChooseAddToOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseAddToOrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() first touches it, and JVM class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    static final ChooseAddToOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseAddToOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
