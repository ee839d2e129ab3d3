/*
 * Registers DeliveryUnavailableViewModel with Hilt's view model lookup in two halves. KeyModule
 * adds its class key to the key set in the activity-retained component, and BindsModule maps the
 * same key to the instance in the view-model component. Both use the same LazyClassKey, so they
 * must change together.
 */
package ro.pelvibex.app.ui.delivery.unavailable;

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
    topLevelClass = DeliveryUnavailableViewModel.class
)
public final class DeliveryUnavailableViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DeliveryUnavailableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the map counts; the value is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(DeliveryUnavailableViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeliveryUnavailableViewModel vm);
  }
}
