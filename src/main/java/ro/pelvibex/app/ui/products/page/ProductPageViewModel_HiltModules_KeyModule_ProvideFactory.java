/*
 * Dagger Factory for KeyModule's Boolean key-set entry, served from one shared instance.
 */
package ro.pelvibex.app.ui.products.page;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProductPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to KeyModule.provide, so the value is always true; only the presence of the key
    // matters.
    return provide();}

  public static ProductPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;}

  public static boolean provide() {
    return ProductPageViewModel_HiltModules.KeyModule.provide();}

  /**
   * The holder class defers creating the shared INSTANCE until create first runs, and JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final ProductPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
