/*
 * Supplies the BillingsViewModel key string. Having no state, the factory is shared through a
 * nested holder returned by create(), and get() goes through provide(), which rejects a null
 * string from the module.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BillingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BillingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BillingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built only when create() first loads the holder class.
   */
  private static final class InstanceHolder {
    private static final BillingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
