/*
 * Registers RootDeeplinkViewModel with Hilt's view model lookup in two parts. KeyModule adds a
 * true flag, keyed by the class, to the key set in the activity-retained component. BindsModule
 * maps the same class key to the view model instance in the view model component, so both maps
 * must use the same key.
 */
package ro.pelvibex.app.ui.deeplink;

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
    topLevelClass = RootDeeplinkViewModel.class
)
public final class RootDeeplinkViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RootDeeplinkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RootDeeplinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RootDeeplinkViewModel vm);
  }
}
