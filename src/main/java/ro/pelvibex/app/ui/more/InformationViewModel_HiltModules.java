/*
 * Registers InformationViewModel with Hilt's ViewModel lookup in two parts: BindsModule maps the
 * class key to the instance inside the ViewModel component, and KeyModule adds the same class key
 * to the key set held in the activity-retained component, which Hilt's default factory uses to
 * tell that it creates this class.
 */
package ro.pelvibex.app.ui.more;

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
    topLevelClass = InformationViewModel.class
)
public final class InformationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(InformationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InformationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(InformationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used; the value is always true.
      return true;
    }
  }
}
