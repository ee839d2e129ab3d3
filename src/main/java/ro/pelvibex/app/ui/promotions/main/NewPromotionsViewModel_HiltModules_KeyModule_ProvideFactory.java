/*
 * Dagger factory for the key module's Boolean entry. Both get() and provide() forward to
 * KeyModule.provide(), which returns true.
 */
package ro.pelvibex.app.ui.promotions.main;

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
public final class NewPromotionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Every call returns the same shared instance, since the factory holds no state.
  public static NewPromotionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewPromotionsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the instance until create() first touches it, and JVM class
  // initialization makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    private static final NewPromotionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewPromotionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
