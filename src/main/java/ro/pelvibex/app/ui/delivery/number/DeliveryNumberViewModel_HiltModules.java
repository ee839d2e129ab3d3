/*
 * Registers DeliveryNumberViewModel with Hilt's view model support through two Dagger modules. One
 * adds the class to a key set, and the other binds the injected instance into the map that the
 * view model factory reads.
 */
package ro.pelvibex.app.ui.delivery.number;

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
    topLevelClass = DeliveryNumberViewModel.class
)
public final class DeliveryNumberViewModel_HiltModules {
  /**
   * Installed in the activity-retained component, this module adds a true entry under the class
   * key, which marks the view model as one that Hilt handles; the value itself carries nothing
   * else.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @LazyClassKey(DeliveryNumberViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in the view model component, this abstract binding maps the same class key to the
   * injected instance, so the keys in both modules must stay in step.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @LazyClassKey(DeliveryNumberViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DeliveryNumberViewModel vm);
  }
}
