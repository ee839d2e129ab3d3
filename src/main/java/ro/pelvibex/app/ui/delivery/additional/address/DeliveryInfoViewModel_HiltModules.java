/*
 * Registers DeliveryInfoViewModel with Hilt's view model lookup. KeyModule marks the class in the
 * key set of the activity-retained component. BindsModule exposes the instance as a ViewModel
 * under the same class key in the view model component, so the two keys must match for lookup to
 * succeed.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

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
    topLevelClass = DeliveryInfoViewModel.class
)
public final class DeliveryInfoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DeliveryInfoViewModel.class)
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
    @LazyClassKey(DeliveryInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeliveryInfoViewModel vm);
  }
}
