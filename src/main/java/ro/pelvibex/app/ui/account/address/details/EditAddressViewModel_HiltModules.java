/*
 * Registers EditAddressViewModel with Hilt's view-model lookup through two map entries keyed by
 * the class. KeyModule, in the activity-retained component, adds a true flag to the key set that
 * marks the class as available. BindsModule, in the view-model component, maps the same key to the
 * instance itself, typed as ViewModel.
 */
package ro.pelvibex.app.ui.account.address.details;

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
    topLevelClass = EditAddressViewModel.class
)
public final class EditAddressViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(EditAddressViewModel.class)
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
    @LazyClassKey(EditAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditAddressViewModel vm);
  }
}
