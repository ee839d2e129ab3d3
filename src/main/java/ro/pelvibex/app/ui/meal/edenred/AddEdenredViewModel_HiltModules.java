/*
 * Registers AddEdenredViewModel with Hilt's ViewModel lookup. KeyModule puts the class key, with a
 * constant true value, into the activity-retained key set so the class is known to be injectable.
 * BindsModule maps the same key to the ViewModel binding in the ViewModel component, which
 * supplies the actual instance.
 */
package ro.pelvibex.app.ui.meal.edenred;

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
    topLevelClass = AddEdenredViewModel.class
)
public final class AddEdenredViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AddEdenredViewModel.class)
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
    @LazyClassKey(AddEdenredViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddEdenredViewModel vm);
  }
}
