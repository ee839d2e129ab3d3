/*
 * Registers MyFreshlistViewModel with Hilt's view model lookup. KeyModule, installed in the
 * activity-retained component, adds its class to the key set. BindsModule, installed in the view
 * model component, maps the same class key to the instance typed as ViewModel, so lookups by that
 * key return it.
 */
package ro.pelvibex.app.ui.freshlist;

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
    topLevelClass = MyFreshlistViewModel.class
)
public final class MyFreshlistViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MyFreshlistViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the map is used, so the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  abstract public static class BindsModule {
    /**
     * The binding adds no wrapper: the requested instance is exposed under its ViewModel
     * supertype.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MyFreshlistViewModel.class)
    public abstract ViewModel binds(MyFreshlistViewModel vm);
  }
}
