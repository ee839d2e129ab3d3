/*
 * Supplies the view model key string from KeyModule.provide as a Factory. Every caller of create
 * shares one instance, built lazily when InstanceHolder is first loaded. Each get passes the
 * result through checkNotNullFromProvides, so a null key is rejected.
 */
package ro.pelvibex.app.ui.checkout.placed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OrderPlacedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderPlacedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderPlacedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderPlacedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderPlacedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
