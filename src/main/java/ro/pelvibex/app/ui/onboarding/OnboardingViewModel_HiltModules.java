/*
 * Registers OnboardingViewModel with Hilt's view model lookup in two halves. KeyModule adds its
 * class key to a key set installed in the activity-retained component. BindsModule maps the same
 * class key to the OnboardingViewModel binding, exposed as ViewModel, inside the view model
 * component.
 */
package ro.pelvibex.app.ui.onboarding;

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
    topLevelClass = OnboardingViewModel.class
)
public final class OnboardingViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key marks the view model; the returned value carries no other
      // information.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingViewModel vm);
  }
}
