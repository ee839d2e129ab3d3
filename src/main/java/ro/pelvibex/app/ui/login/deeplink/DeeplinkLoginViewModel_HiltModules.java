/*
 * Makes DeeplinkLoginViewModel findable by Hilt's view-model factory: BindsModule adds it to the
 * class-keyed view-model map in the view-model component, and KeyModule adds a true marker under
 * the same key to the key set in the activity-retained component. Both entries must exist for the
 * view model to be built through injection.
 */
package ro.pelvibex.app.ui.login.deeplink;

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
    topLevelClass = DeeplinkLoginViewModel.class
)
public final class DeeplinkLoginViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The lazy class key lets lookups match by class name without loading DeeplinkLoginViewModel
     * up front.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeeplinkLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeeplinkLoginViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(DeeplinkLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set cares only that the key is present; this value is always true.
      return true;
    }
  }
}
