/*
 * Factory for the Boolean entry that KeyModule adds to the key-set map. Both get and the static
 * provide forward to ProductsCategoryViewModel_HiltModules.KeyModule.provide, which always returns
 * true. create returns one shared instance rather than building a new factory on each call.
 */
package ro.pelvibex.app.ui.products.category;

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
public final class ProductsCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductsCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductsCategoryViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes INSTANCE the first time InstanceHolder is touched, which is the first
  // create call, with no explicit locking. The factory holds no state, so a single object serves
  // every caller.
  private static final class InstanceHolder {
    private static final ProductsCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductsCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
