/*
 * Registers CheckoutViewModel with Hilt's view model lookup under its class key. A key-set entry
 * in the activity-retained component marks the class as available. A map binding in the view model
 * component supplies the instance.
 */
package ro.pelvibex.app.ui.checkout;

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

@OriginatingElement(topLevelClass = CheckoutViewModel.class)
public final class CheckoutViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CheckoutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binding the concrete class as ViewModel lets the map hand it out through the shared
     * ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CheckoutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckoutViewModel vm);
  }
}
