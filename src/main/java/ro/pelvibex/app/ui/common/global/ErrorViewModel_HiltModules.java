/*
 * Registers ErrorViewModel with Hilt's view model lookup under its class key, in two scopes.
 * KeyModule marks in the activity-retained scope that a Hilt view model exists for the key, and
 * BindsModule supplies the instance in the view model component. Both use the same LazyClassKey,
 * so the key set and the binding map line up.
 */
package ro.pelvibex.app.ui.common.global;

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
    topLevelClass = ErrorViewModel.class
)
public final class ErrorViewModel_HiltModules {
  /**
   * Puts ErrorViewModel into the key set. The value true carries no data; only the presence of
   * the key matters.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ErrorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the view model into the map that Hilt's factory reads, inside ViewModelComponent, so
   * each instance is built from that component's bindings.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ErrorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ErrorViewModel vm);
  }
}
