/*
 * Registers RecipeViewModel with Hilt's view model support through two modules. BindsModule, in
 * the view model component, binds the class into the map of ViewModel instances keyed by class.
 * KeyModule, in the activity-retained component, adds RecipeViewModel's class key to the key set.
 */
package ro.pelvibex.app.ui.recipes;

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
    topLevelClass = RecipeViewModel.class
)
public final class RecipeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RecipeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RecipeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value is a constant true, so each entry only records that RecipeViewModel's key is
      // present.
      return true;
    }
  }
}
