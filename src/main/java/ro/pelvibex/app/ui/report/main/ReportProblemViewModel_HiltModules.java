/*
 * Registers ReportProblemViewModel with Hilt under its class key. KeyModule, installed in the
 * activity-retained component, adds an entry to the ViewModel key set. BindsModule, installed in
 * the ViewModel component, binds the concrete instance into the ViewModel map under the same key.
 * Both entries must use the same key for the ViewModel to be found.
 */
package ro.pelvibex.app.ui.report.main;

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
    topLevelClass = ReportProblemViewModel.class
)
public final class ReportProblemViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ReportProblemViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the true value carries no other meaning.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(ReportProblemViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportProblemViewModel vm);
  }
}
