/*
 * Registers ProductsListingViewModel in Hilt's view model lookup through two class-keyed map
 * entries. KeyModule, in the activity-retained component, records the class as a valid key.
 * BindsModule, in the view model component, binds the same key to the instance built from the view
 * model's injected constructor.
 */
package ro.pelvibex.app.ui.products.listing;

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
    topLevelClass = ProductsListingViewModel.class
)
public final class ProductsListingViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProductsListingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a presence marker; the key carries the information and the value is ignored.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ProductsListingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductsListingViewModel vm);
  }
}
