/*
 * Supplies the flag from KeyModule.provide, which is always true, as a Factory<Boolean>. The
 * factory has no state, so create() always returns the single instance held by InstanceHolder,
 * built when that holder class is first used.
 */
package ro.pelvibex.app.ui.products.listing.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FilterProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() to fit the Factory<Boolean> interface.
    return provide();
  }

  public static FilterProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterProductsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FilterProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
