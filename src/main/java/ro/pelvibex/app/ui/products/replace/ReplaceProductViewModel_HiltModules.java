/*
 * Registers ReplaceProductViewModel with Hilt's view model lookup in two parts. BindsModule lives
 * in the view model component and places the instance in the map that Hilt's factory reads, keyed
 * by the class. KeyModule lives in the activity-retained component and adds the same class key to
 * the key set with value true, which marks the class as a Hilt view model.
 */
package ro.pelvibex.app.ui.products.replace;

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
    topLevelClass = ReplaceProductViewModel.class
)
public final class ReplaceProductViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReplaceProductViewModel.class)
    public abstract ViewModel binds(ReplaceProductViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ReplaceProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
