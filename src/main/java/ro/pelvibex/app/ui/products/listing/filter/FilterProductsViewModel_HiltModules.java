/*
 * Registers FilterProductsViewModel with Hilt's view model lookup in two parts. KeyModule,
 * installed in the activity-retained component, adds a true entry to the key set under the class
 * key. BindsModule, installed in the view model component, maps that same class key to the
 * concrete instance typed as ViewModel.
 */
package ro.pelvibex.app.ui.products.listing.filter;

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
    topLevelClass = FilterProductsViewModel.class
)
public final class FilterProductsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FilterProductsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Binds rather than provides, so the map entry is the FilterProductsViewModel that the
     * component already knows how to construct.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FilterProductsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FilterProductsViewModel vm);
  }
}
