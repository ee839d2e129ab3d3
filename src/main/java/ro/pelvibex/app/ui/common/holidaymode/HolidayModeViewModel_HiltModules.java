/*
 * Two modules register HolidayModeViewModel with Hilt's ViewModel support. KeyModule, in the
 * activity-retained component, adds the class key to the set that marks Hilt ViewModels.
 * BindsModule, in the ViewModel component, binds the class into the ViewModel map under that same
 * key, so Hilt's factory can construct it on request.
 */
package ro.pelvibex.app.ui.common.holidaymode;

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
    topLevelClass = HolidayModeViewModel.class
)
public final class HolidayModeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HolidayModeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the class key matters in this set, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(HolidayModeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HolidayModeViewModel vm);
  }
}
