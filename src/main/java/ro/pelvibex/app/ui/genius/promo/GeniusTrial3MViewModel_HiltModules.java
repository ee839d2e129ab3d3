/*
 * Registers GeniusTrial3MViewModel with Hilt's view model lookup in two halves. KeyModule, in the
 * activity-retained component, adds the class to the HiltViewModelMap key set, marking it as one
 * Hilt can build. BindsModule, in the ViewModel component, maps the same class key to the injected
 * instance typed as ViewModel. LazyClassKey keys both maps by class.
 */
package ro.pelvibex.app.ui.genius.promo;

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
    topLevelClass = GeniusTrial3MViewModel.class
)
public final class GeniusTrial3MViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(GeniusTrial3MViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value returned is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(GeniusTrial3MViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeniusTrial3MViewModel vm);
  }
}
