/*
 * Wraps KeyModule.provide as a Factory<Boolean> under the key-set qualifier; it holds no state, so
 * create always returns one shared instance.
 */
package ro.pelvibex.app.ui.newsletter.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewsletterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true returned by provide.
    return provide();
  }

  public static NewsletterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsletterConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class whose static field is created on the first create call, under the JVM's
  // thread-safe class initialization.
  private static final class InstanceHolder {
    private static final NewsletterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsletterConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
