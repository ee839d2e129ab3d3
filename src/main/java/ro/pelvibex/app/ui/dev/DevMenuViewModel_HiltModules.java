/*
 * Registers DevMenuViewModel with Hilt's view model lookup. KeyModule puts its class key into the
 * key set of the activity-retained component, and BindsModule binds the same key to the instance
 * in the view-model component, so both keys must stay identical.
 */
package ro.pelvibex.app.ui.dev;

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
    topLevelClass = DevMenuViewModel.class
)
public final class DevMenuViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DevMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the map is used; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DevMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DevMenuViewModel vm);
  }
}
