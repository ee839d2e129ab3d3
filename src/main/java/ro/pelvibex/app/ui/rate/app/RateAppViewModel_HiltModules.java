/*
 * Two Dagger modules register RateAppViewModel with Hilt's ViewModel lookup. One adds it to the
 * ViewModel map in the ViewModel component. The other puts its class key into the key set of the
 * activity-retained component.
 */
package ro.pelvibex.app.ui.rate.app;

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
    topLevelClass = RateAppViewModel.class
)
public final class RateAppViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The class key lets a map lookup for RateAppViewModel return the injected instance typed as a
     * plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RateAppViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RateAppViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the presence of the key matters; the true value just fills the map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RateAppViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
