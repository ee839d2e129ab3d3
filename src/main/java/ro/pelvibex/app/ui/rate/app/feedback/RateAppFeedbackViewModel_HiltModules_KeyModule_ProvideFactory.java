/*
 * Supplies the key set marker for RateAppFeedbackViewModel through a shared, stateless factory
 * that forwards to KeyModule.provide.
 */
package ro.pelvibex.app.ui.rate.app.feedback;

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
public final class RateAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RateAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers building the single instance until the first call, so every caller
    // gets the same factory.
    return InstanceHolder.INSTANCE;
  }

  // Forwards to the module method, so get and provide always return true.
  public static boolean provide() {
    return RateAppFeedbackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RateAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RateAppFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
