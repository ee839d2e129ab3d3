/*
 * Dagger factory for the key-set entry of ReportProblemReturningViewModel. It holds no state, so
 * create() hands back one lazily created shared instance. get() boxes KeyModule.provide(), whose
 * value is always true.
 */
package ro.pelvibex.app.ui.report.returning;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier string marks this Boolean as the HiltViewModelMap.KeySet binding rather than a
 * plain Boolean.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportProblemReturningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportProblemReturningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProblemReturningViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers construction until create() is first called, and class loading keeps that
   * initialisation thread-safe.
   */
  private abstract static class InstanceHolder {
    private static final ReportProblemReturningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProblemReturningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
