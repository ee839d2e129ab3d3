/*
 * Registers FreshClubViewModel with Hilt's view model support in two halves. KeyModule marks its
 * class as a known key in the activity-retained component. BindsModule maps the same class key to
 * the instance in the view model component, so a lookup by that key returns it as a plain
 * ViewModel.
 */
package ro.pelvibex.app.ui.freshclub;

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
    topLevelClass = FreshClubViewModel.class
)
public final class FreshClubViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FreshClubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data. Only the presence of the class key in the key-set map matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  abstract public static class BindsModule {
    /**
     * Binds rather than provides, so no extra wrapper is made: the requested FreshClubViewModel is
     * exposed as its ViewModel supertype.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FreshClubViewModel.class)
    public abstract ViewModel binds(FreshClubViewModel vm);
  }
}
