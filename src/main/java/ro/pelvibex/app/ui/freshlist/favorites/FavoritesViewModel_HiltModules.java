/*
 * Registers FavoritesViewModel with Hilt's ViewModel lookup in two parts. KeyModule, in the
 * activity-retained component, adds the class key to the key set with value true. BindsModule, in
 * the ViewModel component, binds the concrete FavoritesViewModel as a ViewModel under the same
 * class key. The fragment factory can only find the ViewModel if both keys name the same class.
 */
package ro.pelvibex.app.ui.freshlist.favorites;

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
    topLevelClass = FavoritesViewModel.class
)
public final class FavoritesViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FavoritesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The binding type is the abstract ViewModel, so the map holds ViewModel values, and
     * FavoritesViewModel itself must be constructible by injection.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FavoritesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoritesViewModel vm);
  }
}
