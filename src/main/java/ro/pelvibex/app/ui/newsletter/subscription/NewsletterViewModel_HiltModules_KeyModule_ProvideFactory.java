/*
 * Stateless Factory<Boolean> under the key-set qualifier that forwards to KeyModule.provide;
 * create always returns the single shared instance.
 */
package ro.pelvibex.app.ui.newsletter.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NewsletterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the true from provide.
    return provide();
  }

  public static NewsletterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsletterViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class loaded on the first create call, which builds INSTANCE once under the JVM's class
  // initialization.
  private static final class InstanceHolder {
    private static final NewsletterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsletterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
