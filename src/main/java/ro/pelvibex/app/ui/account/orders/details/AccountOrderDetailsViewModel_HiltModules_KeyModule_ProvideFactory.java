/*
 * Dagger factory that returns the key string from KeyModule.provide(). One stateless instance is
 * shared through a lazy holder.
 */
package ro.pelvibex.app.ui.account.orders.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(AccountOrderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialisation builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AccountOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
