/*
 * Registers NewsletterConfirmationViewModel with Hilt's view model lookup in two parts that share
 * one class key. KeyModule adds the key to the key set in the activity-retained component, and
 * BindsModule maps that key to the view model in the ViewModelComponent. A view model whose key is
 * missing from either map cannot be found through this path.
 */
package ro.pelvibex.app.ui.newsletter.confirmation;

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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NewsletterConfirmationViewModel.class
)
public final class NewsletterConfirmationViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewsletterConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the entry under the class key matters; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the concrete view model as a ViewModel under its class key, with no code of its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewsletterConfirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsletterConfirmationViewModel vm);
  }
}
