/*
 * Supplies the key-set marker for BenefitsDetailsViewModel: get() and provide() both delegate to
 * KeyModule.provide(), which returns true.
 */
package ro.pelvibex.app.ui.benefits;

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
public final class BenefitsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // The factory holds no state, so every caller gets one shared instance, created on first use
  // through the holder-class idiom.
  public static BenefitsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BenefitsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
