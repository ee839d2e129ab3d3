/*
 * Registers AdditionalDeliveryInfoViewModel with Hilt's view model support in two halves.
 * KeyModule adds the class to the key set in the activity-retained component, and BindsModule maps
 * the same class key to the view model itself in the view model component.
 */
package ro.pelvibex.app.ui.delivery.additional.details;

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
    topLevelClass = AdditionalDeliveryInfoViewModel.class
)
public final class AdditionalDeliveryInfoViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The true value carries no data; only the presence of the class key in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AdditionalDeliveryInfoViewModel.class)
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
    @LazyClassKey(AdditionalDeliveryInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdditionalDeliveryInfoViewModel vm);
  }
}
