/*
 * Registers NewsletterViewModel with Hilt's ViewModel lookup. KeyModule puts its class name into
 * the key set of the activity-retained component. BindsModule binds the ViewModel under the same
 * name in the ViewModel component.
 */
package ro.pelvibex.app.ui.checkout.newsletter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = NewsletterViewModel.class
)
public final class NewsletterViewModel_HiltModules {
  /**
   * Only a holder for the two nested modules, so it is never instantiated.
   */
  private NewsletterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the @StringKey in BindsModule; the key set and the map are paired by this
      // name.
      return "ro.pelvibex.app.ui.checkout.newsletter.NewsletterViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger supplies a NewsletterViewModel and exposes it as ViewModel in
     * the map.
     */
    @Binds
    @IntoMap
    @StringKey("ro.pelvibex.app.ui.checkout.newsletter.NewsletterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NewsletterViewModel vm);
  }
}
