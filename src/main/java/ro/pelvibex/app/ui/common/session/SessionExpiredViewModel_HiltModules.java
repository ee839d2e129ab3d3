/*
 * Registers SessionExpiredViewModel with Hilt's view-model lookup through two map entries keyed by
 * its class. BindsModule, installed in the view-model component, maps the key to the injected
 * instance as a ViewModel. KeyModule, installed in the activity-retained component, adds the same
 * key to the key-set map with the value true.
 */
package ro.pelvibex.app.ui.common.session;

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
    topLevelClass = SessionExpiredViewModel.class
)
public final class SessionExpiredViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SessionExpiredViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SessionExpiredViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SessionExpiredViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
