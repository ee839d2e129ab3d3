/*
 * Hilt registration of ReportProblemReturningViewModel in two Dagger modules keyed by the same
 * lazy class key. KeyModule, installed in the activity-retained component, adds the key to the key
 * set. BindsModule, installed in the view model component, maps that key to the view model, so
 * asking Hilt for this class finds the binding.
 */
package ro.pelvibex.app.ui.report.returning;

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
    topLevelClass = ReportProblemReturningViewModel.class
)
public final class ReportProblemReturningViewModel_HiltModules {
  /**
   * Registers the class key in the activity-retained set of known Hilt view models. The returned
   * value is never meaningful; only the key matters.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReportProblemReturningViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds the concrete view model into the class-keyed map that the Hilt view model factory reads.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReportProblemReturningViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportProblemReturningViewModel vm);
  }
}
