/*
 * Stateless Dagger factory for ProductsListingViewModel's KeyModule flag. create always returns
 * the same instance, and get boxes the true produced by KeyModule.provide.
 */
package ro.pelvibex.app.ui.products.listing;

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
public final class ProductsListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductsListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductsListingViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder defers building the singleton until create is first called, and JVM class
  // initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final ProductsListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductsListingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
