/*
 * Registers PromotionViewModel with Hilt's view model lookup through two modules that share one
 * string key. KeyModule adds the class name to the key set in the activity-retained component.
 * BindsModule maps the same name to the view model inside the view model component.
 */
package ro.pelvibex.app.ui.promotions.main;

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
    topLevelClass = PromotionViewModel.class
)
public final class PromotionViewModel_HiltModules {
  private PromotionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key set entry and the map entry would
      // not line up.
      return "ro.pelvibex.app.ui.promotions.main.PromotionViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("ro.pelvibex.app.ui.promotions.main.PromotionViewModel")
    public abstract ViewModel binds(PromotionViewModel vm);
  }
}
