package ro.pelvibex.app.ui.checkout.products;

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
    topLevelClass = CartContentViewModel.class
)
public final class CartContentViewModel_HiltModules {
  /**
   * This module declares the bindings needed for the {@link CartContentViewModel} to be passed to the
   * {@link HiltViewModelFactory}.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Registers the view model in the class-keyed map used by Hilt's view model factory. This
     * binding exists only within the view model component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CartContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CartContentViewModel vm);
  }

  /**
   * This module declares the bindings needed to determine if a {@link CartContentViewModel} is available in this
   * component.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The boolean is ignored. Only the presence of the key lets the activity-retained component
     * report that Hilt can supply this view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CartContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
