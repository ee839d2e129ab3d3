/*
 * Registers AddToCartViewModel with Hilt's view-model lookup in two parts: KeyModule adds its
 * class key at activity-retained scope, and BindsModule maps that same key to the view model
 * inside the view-model component.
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
    topLevelClass = AddToCartViewModel.class
)
public final class AddToCartViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AddToCartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant filler value; it is the class key of this map entry that marks the view model
      // as injectable.
      return true;
    }
  }

  /**
   * Binds rather than provides, so the ViewModel entry is whatever AddToCartViewModel instance the
   * component builds.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(AddToCartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddToCartViewModel viewModel);
  }
}
