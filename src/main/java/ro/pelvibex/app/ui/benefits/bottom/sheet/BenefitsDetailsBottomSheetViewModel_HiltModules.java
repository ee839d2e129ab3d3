/*
 * Registers BenefitsDetailsBottomSheetViewModel with Hilt's view model lookup. BindsModule binds
 * the view model into the view-model-component map under its class key. KeyModule adds that class
 * key to the activity-retained key set, which tells the lookup that Hilt builds this class.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet;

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
    topLevelClass = BenefitsDetailsBottomSheetViewModel.class
)
public final class BenefitsDetailsBottomSheetViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BenefitsDetailsBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BenefitsDetailsBottomSheetViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BenefitsDetailsBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this key matters; true is a placeholder value.
      return true;
    }
  }
}
