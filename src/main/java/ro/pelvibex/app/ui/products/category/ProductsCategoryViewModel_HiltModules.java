/*
 * Registers ProductsCategoryViewModel for Hilt's ViewModel lookup through two modules. KeyModule,
 * installed in ActivityRetainedComponent, adds a class-keyed true entry to the
 * HiltViewModelMap.KeySet map. BindsModule, installed in ViewModelComponent, maps the same class
 * key to the concrete instance as a ViewModel. Both use LazyClassKey with the same class, so the
 * two maps share their key.
 */
package ro.pelvibex.app.ui.products.category;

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
    topLevelClass = ProductsCategoryViewModel.class
)
public final class ProductsCategoryViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProductsCategoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; what the entry adds is its class key in the key-set map.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Abstract on purpose: the binding only declares that a ProductsCategoryViewModel is supplied
     * as a ViewModel under its class key in the HiltViewModelMap map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProductsCategoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProductsCategoryViewModel vm);
  }
}
