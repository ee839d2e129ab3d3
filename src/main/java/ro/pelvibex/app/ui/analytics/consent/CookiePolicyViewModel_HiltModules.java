/*
 * Registers CookiePolicyViewModel with Hilt's view model lookup. BindsModule puts the injected
 * instance into the view model map of ViewModelComponent under the class key. KeyModule adds the
 * same class key to the activity-retained key set, which Hilt checks to decide whether a requested
 * view model class is served by injection.
 */
package ro.pelvibex.app.ui.analytics.consent;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CookiePolicyViewModel.class
)
public final class CookiePolicyViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CookiePolicyViewModel.class)
    public abstract ViewModel binds(CookiePolicyViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CookiePolicyViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set matters; the true value is not used to make any choice.
      return true;
    }
  }
}
