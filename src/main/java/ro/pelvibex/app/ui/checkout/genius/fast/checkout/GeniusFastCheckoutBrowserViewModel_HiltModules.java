/*
 * Registers GeniusFastCheckoutBrowserViewModel with Hilt's view-model map. KeyModule, in the
 * activity-retained component, puts the class into the key set, while BindsModule, in the
 * view-model component, binds the concrete view model as a ViewModel under the same class key. The
 * two entries must use the same key to match up.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout;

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
    topLevelClass = GeniusFastCheckoutBrowserViewModel.class
)
public final class GeniusFastCheckoutBrowserViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GeniusFastCheckoutBrowserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the true value is a placeholder for the map entry.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GeniusFastCheckoutBrowserViewModel.class)
    public abstract ViewModel binds(GeniusFastCheckoutBrowserViewModel vm);
  }
}
