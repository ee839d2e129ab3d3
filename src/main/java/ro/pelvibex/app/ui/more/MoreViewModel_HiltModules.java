/*
 * Registers MoreViewModel with Hilt's view-model lookup in two parts. KeyModule, installed in the
 * activity-retained component, adds the class key to Hilt's key set so the view model is known to
 * exist. BindsModule, installed in the view-model component, maps the same key to the
 * MoreViewModel binding, typed as ViewModel. Both modules use LazyClassKey, so the entries are
 * keyed by class.
 */
package ro.pelvibex.app.ui.more;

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
    topLevelClass = MoreViewModel.class
)
public final class MoreViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MoreViewModel.class)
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
    @LazyClassKey(MoreViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoreViewModel viewModel);
  }
}
