/*
 * Supplies the key-set marker for BenefitsDetailsBottomSheetViewModel; get() and provide() both
 * forward to KeyModule.provide(), which returns true.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet;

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
    "KotlinInternalInJava"
})
public final class BenefitsDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared stateless instance, created lazily the first time InstanceHolder is loaded.
  public static BenefitsDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsDetailsBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BenefitsDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsDetailsBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
