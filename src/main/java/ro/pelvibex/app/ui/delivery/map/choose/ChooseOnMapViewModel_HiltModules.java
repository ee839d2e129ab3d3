/*
 * Registers ChooseOnMapViewModel with Hilt's ViewModel support through two Dagger modules keyed by
 * the same class. One module, in the activity-retained component, adds the class to the key set.
 * The other, in the ViewModel component, binds the instance into the map that Hilt looks
 * ViewModels up in.
 */
package ro.pelvibex.app.ui.delivery.map.choose;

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
    topLevelClass = ChooseOnMapViewModel.class
)
public final class ChooseOnMapViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ChooseOnMapViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; what matters is that the class key is present in the key set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ChooseOnMapViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseOnMapViewModel vm);
  }
}
