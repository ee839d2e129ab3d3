/*
 * Registers BenefitsDetailsViewModel with Hilt's view model lookup in two parts. BindsModule puts
 * the view model into the view-model-component map under its class key. KeyModule adds the same
 * class key to the activity-retained key set, so the lookup knows this class is built by Hilt.
 */
package ro.pelvibex.app.ui.benefits;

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
    topLevelClass = BenefitsDetailsViewModel.class
)
public final class BenefitsDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BenefitsDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BenefitsDetailsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BenefitsDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, and the presence of the key is what counts.
      return true;
    }
  }
}
