/*
 * Supplies the key-set marker from one shared, stateless factory whose get() always returns true
 * by delegating to KeyModule.provide.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderCancelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create() first touches it, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderCancelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
