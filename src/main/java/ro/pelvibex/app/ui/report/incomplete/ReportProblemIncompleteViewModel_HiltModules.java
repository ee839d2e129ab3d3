/*
 * Registers ReportProblemIncompleteViewModel with Hilt in two halves: BindsModule adds the
 * constructed view model to the view-model map of ViewModelComponent, and KeyModule adds a marker
 * under the same class key to the key set of ActivityRetainedComponent, so Hilt's factory can tell
 * which classes it may create.
 */
package ro.pelvibex.app.ui.report.incomplete;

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
    topLevelClass = ReportProblemIncompleteViewModel.class
)
public final class ReportProblemIncompleteViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReportProblemIncompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportProblemIncompleteViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReportProblemIncompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set only uses the key; this value is a constant marker.
      return true;
    }
  }
}
