/*
 * Registers RecipeIngredientsViewModel with Hilt's view model lookup using two map bindings keyed
 * lazily by its class. One binding declares the key in the activity-retained key set, and the
 * other supplies the instance as a ViewModel.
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
    topLevelClass = RecipeIngredientsViewModel.class
)
public final class RecipeIngredientsViewModel_HiltModules {
  /**
   * The boolean it contributes carries no meaning of its own: only whether the class key appears
   * in the activity-retained key set matters.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RecipeIngredientsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the concrete view model to the ViewModel type in ViewModelComponent, so a lookup by
   * class key returns the instance built by RecipeIngredientsViewModel_Factory.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RecipeIngredientsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipeIngredientsViewModel vm);
  }
}
