/*
 * Registers GeniusDeliveryInfoViewModel with Hilt's view model support. KeyModule adds its class
 * key to the key set in the activity-retained component, while BindsModule maps that same class
 * key to the view model in the view model component.
 */
package ro.pelvibex.app.ui.delivery.intervals;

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
    topLevelClass = GeniusDeliveryInfoViewModel.class
)
public final class GeniusDeliveryInfoViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GeniusDeliveryInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds exposes the view model under the ViewModel type, so the map holds it without any extra
     * factory code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GeniusDeliveryInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeniusDeliveryInfoViewModel vm);
  }
}
