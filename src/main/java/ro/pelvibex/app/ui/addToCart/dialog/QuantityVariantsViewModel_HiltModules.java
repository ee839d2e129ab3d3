/*
 * Registers QuantityVariantsViewModel with Hilt's view-model lookup: KeyModule puts its class key
 * into the activity-retained key set, and BindsModule maps the same class key to the view model
 * within the view-model component.
 */
package ro.pelvibex.app.ui.addToCart.dialog;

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
    topLevelClass = QuantityVariantsViewModel.class
)
public final class QuantityVariantsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(QuantityVariantsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed filler; the class key on this entry is what counts as the
      // registration.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * An abstract binding, so the map entry is the QuantityVariantsViewModel instance the
     * component itself constructs.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuantityVariantsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuantityVariantsViewModel viewModel);
  }
}
