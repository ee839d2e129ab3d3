/*
 * Registers RateAppFeedbackViewModel with Hilt in two parts: a key set entry at activity-retained
 * scope, and a ViewModel map binding at view model scope.
 */
package ro.pelvibex.app.ui.rate.app.feedback;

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
    topLevelClass = RateAppFeedbackViewModel.class
)
public final class RateAppFeedbackViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The boolean is only a presence marker; the class key is what adds this view model to the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RateAppFeedbackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the concrete view model into the ViewModel map under its class, so the factory can
     * look it up by that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RateAppFeedbackViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RateAppFeedbackViewModel vm);
  }
}
