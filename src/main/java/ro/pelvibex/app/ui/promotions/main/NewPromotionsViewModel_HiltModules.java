/*
 * Two Dagger modules register NewPromotionsViewModel with Hilt's ViewModel lookup. One binds the
 * class into the ViewModel map of the ViewModel component. The other adds its class key to the key
 * set held by the activity-retained component.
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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NewPromotionsViewModel.class
)
public final class NewPromotionsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Keyed by class, so a map lookup for NewPromotionsViewModel returns the injected instance
     * typed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewPromotionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewPromotionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The value true only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewPromotionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
