/*
 * Makes UIModeViewModel available to Hilt's view-model lookup. KeyModule, installed in the
 * activity-retained component, contributes the class key to Hilt's key set. BindsModule, installed
 * in the view-model component, binds UIModeViewModel under the same LazyClassKey in the ViewModel
 * map. The key must be present in both modules for the view model to be found and built.
 */
package ro.pelvibex.app.ui.more.uimode;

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
    topLevelClass = UIModeViewModel.class
)
public final class UIModeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(UIModeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the key as present in the set.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(UIModeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UIModeViewModel viewModel);
  }
}
