/*
 * Adds IngredientsViewModel to Hilt's view model map through two bindings under its class key. One
 * binding marks the class as a known key, and the other binds the instance as a ViewModel.
 */
package ro.pelvibex.app.ui.recipes.ingredients;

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
    topLevelClass = IngredientsViewModel.class
)
public final class IngredientsViewModel_HiltModules {
  /**
   * Installed in ActivityRetainedComponent. The returned true is a placeholder value: what the key
   * set uses is the presence of the class key.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(IngredientsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in ViewModelComponent. It exposes the concrete IngredientsViewModel as a ViewModel
   * entry under the same lazily resolved class key used by KeyModule.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(IngredientsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IngredientsViewModel vm);
  }
}
