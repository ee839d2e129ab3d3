/*
 * Registers RateOrderViewModel with Hilt: KeyModule adds its class to the key set at
 * activity-retained scope, and BindsModule puts the instance into the ViewModel map at view model
 * scope.
 */
package ro.pelvibex.app.ui.rate.order;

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
    topLevelClass = RateOrderViewModel.class
)
public final class RateOrderViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the class key matters here; the returned true just marks membership in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RateOrderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Exposes the concrete view model as a ViewModel map entry keyed by its class, for the Hilt
     * factory to find.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RateOrderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RateOrderViewModel vm);
  }
}
