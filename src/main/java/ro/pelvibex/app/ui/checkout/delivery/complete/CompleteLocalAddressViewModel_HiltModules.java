/*
 * Registers CompleteLocalAddressViewModel in two multibinding maps keyed by its class.
 * BindsModule, in the view model component, maps that key to the view model built from its
 * injectable constructor. KeyModule, in the activity-retained component, puts the same key into
 * the key set, which lets a lookup see that this class is a Hilt view model before any view model
 * component exists.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete;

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
    topLevelClass = CompleteLocalAddressViewModel.class
)
public final class CompleteLocalAddressViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CompleteLocalAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompleteLocalAddressViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CompleteLocalAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value never varies; what the key set uses is the presence of the class key.
      return true;
    }
  }
}
