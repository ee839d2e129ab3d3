/*
 * Supplies QuantityVariantsViewModel's KeyModule entry through one stateless, shared factory:
 * get() and provide() both delegate to KeyModule.provide(), so every call yields true.
 */
package ro.pelvibex.app.ui.addToCart.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QuantityVariantsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, which works because the factory holds no state.
  public static QuantityVariantsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuantityVariantsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Held in a nested class so the instance is only built on the first create() call, and class
     * initialization guarantees it is built once.
     */
    static final QuantityVariantsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuantityVariantsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
