/*
 * Registers SimilarProductsViewModel with Hilt in two parts. BindsModule, in the view model
 * component, binds the instance into the map Hilt's view model factory reads, keyed by the class.
 * KeyModule, in the activity-retained component, puts the same class key into the key set with
 * value true, which flags the class as a Hilt-provided view model.
 */
package ro.pelvibex.app.ui.products.similar;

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
    topLevelClass = SimilarProductsViewModel.class
)
public final class SimilarProductsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SimilarProductsViewModel.class)
    public abstract ViewModel binds(SimilarProductsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SimilarProductsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
