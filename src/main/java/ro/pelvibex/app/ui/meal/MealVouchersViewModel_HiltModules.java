/*
 * Registers MealVouchersViewModel with Hilt's ViewModel lookup in two parts. KeyModule adds the
 * class as a key to the activity-retained key set, with a constant true value, marking the class
 * as one Hilt can build. BindsModule maps the same class key to the ViewModel binding inside the
 * ViewModel component, and that is where the instance itself comes from.
 */
package ro.pelvibex.app.ui.meal;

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
    topLevelClass = MealVouchersViewModel.class
)
public final class MealVouchersViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MealVouchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(MealVouchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MealVouchersViewModel vm);
  }
}
