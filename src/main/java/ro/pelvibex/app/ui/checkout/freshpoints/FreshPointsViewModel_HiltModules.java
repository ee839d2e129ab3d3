/*
 * Registers FreshPointsViewModel with Hilt's view-model map in two halves that share one class
 * key. KeyModule, in the activity-retained component, adds the class to the key set. BindsModule,
 * in the view-model component, maps the same class key to the concrete view model exposed as a
 * ViewModel.
 */
package ro.pelvibex.app.ui.checkout.freshpoints;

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
    topLevelClass = FreshPointsViewModel.class
)
public final class FreshPointsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FreshPointsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The Boolean value carries no meaning here; the map entry's key is what places the class in
      // the key set.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FreshPointsViewModel.class)
    public abstract ViewModel binds(FreshPointsViewModel vm);
  }
}
