/*
 * Provides the key set marker for RateOrderViewModel through one shared, stateless factory that
 * delegates to KeyModule.provide.
 */
package ro.pelvibex.app.ui.rate.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RateOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A lazily initialised holder supplies the one instance, which is created on the first create
    // call and reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module method, so this always returns true.
  public static boolean provide() {
    return RateOrderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RateOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
