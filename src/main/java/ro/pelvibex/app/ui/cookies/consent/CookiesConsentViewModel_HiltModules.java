/*
 * Makes CookiesConsentViewModel discoverable through two map entries keyed by its class.
 * BindsModule, in the view-model component, binds the injected instance into the ViewModel map.
 * KeyModule, in the activity-retained component, puts the same class key into the key-set map with
 * the value true.
 */
package ro.pelvibex.app.ui.cookies.consent;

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
    topLevelClass = CookiesConsentViewModel.class
)
public final class CookiesConsentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(CookiesConsentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CookiesConsentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CookiesConsentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
