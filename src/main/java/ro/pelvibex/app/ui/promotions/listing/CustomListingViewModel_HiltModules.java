/*
 * Registers CustomListingViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by the same class. KeyModule adds a true entry to the activity-retained key set, which marks the
 * class as a Hilt view model. BindsModule maps the class to the concrete instance as a ViewModel
 * inside the view model component, where it is built.
 */
package ro.pelvibex.app.ui.promotions.listing;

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
    topLevelClass = CustomListingViewModel.class
)
public final class CustomListingViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CustomListingViewModel.class)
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
    @LazyClassKey(CustomListingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CustomListingViewModel vm);
  }
}
