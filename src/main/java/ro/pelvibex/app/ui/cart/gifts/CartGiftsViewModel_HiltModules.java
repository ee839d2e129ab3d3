/*
 * Registers CartGiftsViewModel with Hilt's view model lookup in two parts, both keyed by the view
 * model class. A key entry in the activity-retained component marks the class as available. A
 * binding in the view model component supplies the actual instance.
 */
package ro.pelvibex.app.ui.cart.gifts;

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

@OriginatingElement(topLevelClass = CartGiftsViewModel.class)
public final class CartGiftsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CartGiftsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binding the concrete class as ViewModel lets the map return it through the common ViewModel
     * type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CartGiftsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CartGiftsViewModel vm);
  }
}
