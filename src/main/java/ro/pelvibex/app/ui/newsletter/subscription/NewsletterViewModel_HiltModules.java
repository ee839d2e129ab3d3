/*
 * Registers NewsletterViewModel for Hilt's view model lookup under one class key. KeyModule puts
 * the key into the key set in the activity-retained component, and BindsModule maps the same key
 * to the view model in the ViewModelComponent, so both entries must stay in step.
 */
package ro.pelvibex.app.ui.newsletter.subscription;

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
    topLevelClass = NewsletterViewModel.class
)
public final class NewsletterViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NewsletterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map entry for the class key carries meaning; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(NewsletterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewsletterViewModel vm);
  }
}
