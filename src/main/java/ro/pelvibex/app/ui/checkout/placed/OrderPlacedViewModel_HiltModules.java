/*
 * Registers OrderPlacedViewModel with Hilt's view model lookup under its fully qualified class
 * name. BindsModule puts the view model into the ViewModelComponent map keyed by that string.
 * KeyModule adds the same string to the key set in the activity-retained component. Both strings
 * must match for the view model to be found.
 */
package ro.pelvibex.app.ui.checkout.placed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = OrderPlacedViewModel.class
)
public final class OrderPlacedViewModel_HiltModules {
  /**
   * Only holds the nested modules; the private constructor prevents instances.
   */
  private OrderPlacedViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.pelvibex.app.ui.checkout.placed.OrderPlacedViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OrderPlacedViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ro.pelvibex.app.ui.checkout.placed.OrderPlacedViewModel";
    }
  }
}
