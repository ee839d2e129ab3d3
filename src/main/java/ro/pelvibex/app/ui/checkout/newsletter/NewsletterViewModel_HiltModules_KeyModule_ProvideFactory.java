/*
 * Dagger factory that hands out the NewsletterViewModel key string from KeyModule.provide(). A
 * single stateless instance is shared via a lazy holder.
 */
package ro.pelvibex.app.ui.checkout.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewsletterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsletterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(NewsletterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final NewsletterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsletterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
