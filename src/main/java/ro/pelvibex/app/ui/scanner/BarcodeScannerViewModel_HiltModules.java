/*
 * Registers BarcodeScannerViewModel with Hilt's view model lookup through two modules that share
 * the same class key. KeyModule, in the activity-retained component, adds the class to the
 * HiltViewModelMap key set. BindsModule, in the view model component, maps that key to the
 * injected instance typed as ViewModel.
 */
package ro.pelvibex.app.ui.scanner;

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
    topLevelClass = BarcodeScannerViewModel.class
)
public final class BarcodeScannerViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BarcodeScannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BarcodeScannerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BarcodeScannerViewModel vm);
  }
}
