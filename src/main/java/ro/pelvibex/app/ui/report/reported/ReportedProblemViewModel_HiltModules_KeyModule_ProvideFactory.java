/*
 * Dagger factory for ReportedProblemViewModel's key-set entry. It keeps no state, so create()
 * always returns the single holder instance. get() boxes the value of KeyModule.provide(), which
 * is always true.
 */
package ro.pelvibex.app.ui.report.reported;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier string ties this Boolean to the HiltViewModelMap.KeySet binding, so it is not
 * taken for an unqualified Boolean.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportedProblemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportedProblemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportedProblemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers construction until create() is first called, and class loading keeps that
   * initialisation thread-safe.
   */
  private abstract static class InstanceHolder {
    private static final ReportedProblemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportedProblemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
