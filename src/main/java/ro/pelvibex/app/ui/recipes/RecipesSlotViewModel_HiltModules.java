/*
 * Registers RecipesSlotViewModel with Hilt's view-model lookup through two modules. BindsModule,
 * installed in ViewModelComponent, puts the instance into the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds that same key to the key set.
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
    topLevelClass = RecipesSlotViewModel.class
)
public final class RecipesSlotViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(RecipesSlotViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipesSlotViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RecipesSlotViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
