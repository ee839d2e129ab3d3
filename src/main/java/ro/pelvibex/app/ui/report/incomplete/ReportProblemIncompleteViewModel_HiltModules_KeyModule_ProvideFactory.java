/*
 * Hands out the KeyModule marker for ReportProblemIncompleteViewModel on every get, boxing the
 * boolean from provide to fit the Factory interface; since it has no fields, all callers share one
 * instance.
 */
package ro.pelvibex.app.ui.report.incomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportProblemIncompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportProblemIncompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the only instance is created by that
    // first create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProblemIncompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReportProblemIncompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProblemIncompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
