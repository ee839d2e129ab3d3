/*
 * Registers BrowserViewModel with Hilt's view model lookup through two map entries keyed by its
 * class. BindsModule supplies the instance inside the view model component, and KeyModule marks in
 * the activity-retained scope that a Hilt view model exists for that key. Both use the same
 * LazyClassKey, so the key set and the binding map line up.
 */
package ro.pelvibex.app.ui.common.browser;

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
    topLevelClass = BrowserViewModel.class
)
public final class BrowserViewModel_HiltModules {
  /**
   * Binds BrowserViewModel into the ViewModel map under its class key, so Hilt's default factory
   * can create it.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BrowserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BrowserViewModel vm);
  }

  /**
   * Publishes the same class key to the activity-retained scope. The true value only marks that
   * the key exists.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BrowserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
