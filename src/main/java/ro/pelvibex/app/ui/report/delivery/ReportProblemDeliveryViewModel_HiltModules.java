/*
 * Registers ReportProblemDeliveryViewModel with Hilt in two halves: BindsModule puts the
 * constructed view model into the view-model map of ViewModelComponent, and KeyModule puts a
 * marker under the same class key into the key set of ActivityRetainedComponent, which lets Hilt's
 * factory tell which classes it can create.
 */
package ro.pelvibex.app.ui.report.delivery;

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
    topLevelClass = ReportProblemDeliveryViewModel.class
)
public final class ReportProblemDeliveryViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReportProblemDeliveryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportProblemDeliveryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReportProblemDeliveryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters to the key set; the value is a constant marker.
      return true;
    }
  }
}
