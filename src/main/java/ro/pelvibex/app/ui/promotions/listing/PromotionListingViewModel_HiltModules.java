/*
 * Registers PromotionListingViewModel with Hilt's view model lookup, keyed by its fully qualified
 * class name. BindsModule binds the instance into the ViewModel map of the view model component.
 * KeyModule contributes the same string to the key set at activity-retained scope, so both sides
 * of the lookup use one identical key.
 */
package ro.pelvibex.app.ui.promotions.listing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PromotionListingViewModel.class
)
public final class PromotionListingViewModel_HiltModules {
  private PromotionListingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ro.pelvibex.app.ui.promotions.listing.PromotionListingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PromotionListingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match the StringKey on BindsModule character for character, or the key set names a view
     * model the map cannot supply.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ro.pelvibex.app.ui.promotions.listing.PromotionListingViewModel";
    }
  }
}
