/*
 * Registers BaseIngredientsViewModel with Hilt's view model lookup using two Dagger map bindings,
 * both keyed lazily by the view model class. One binding only declares that the class is a known
 * key, and the other supplies the instance as a ViewModel.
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
    topLevelClass = BaseIngredientsViewModel.class
)
public final class BaseIngredientsViewModel_HiltModules {
  /**
   * Installed at the activity-retained level. The boolean value carries no information: only the
   * presence of the class key in the key set matters.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BaseIngredientsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in ViewModelComponent. It binds the concrete view model as ViewModel into the map
   * under the same class key, so a lookup by class gets the object built by its factory.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BaseIngredientsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseIngredientsViewModel vm);
  }
}
