/*
 * Two Dagger modules register ThankYouViewModel with Hilt's ViewModel lookup. BindsModule adds the
 * instance to the ViewModel component's map under the class key. KeyModule adds the same class key
 * to the activity-retained key set, which marks the class as managed by Hilt.
 */
package ro.pelvibex.app.ui.checkout.thanks;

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
    topLevelClass = ThankYouViewModel.class
)
public final class ThankYouViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ThankYouViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThankYouViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ThankYouViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning; only the key's presence in the set matters.
      return true;
    }
  }
}
