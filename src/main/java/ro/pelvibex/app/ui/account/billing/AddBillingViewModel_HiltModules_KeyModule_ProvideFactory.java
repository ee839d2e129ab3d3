/*
 * Supplies the AddBillingViewModel key string. The factory holds no state, so create() returns one
 * shared instance kept in a nested class, and each get() goes through provide(), which throws if
 * the module's string is null.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AddBillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBillingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the shared instance only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final AddBillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBillingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
