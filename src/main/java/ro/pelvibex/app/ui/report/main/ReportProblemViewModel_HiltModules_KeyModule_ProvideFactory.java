/*
 * Supplies the Boolean for the ReportProblemViewModel key-set entry by delegating to
 * KeyModule.provide, so the module stays the one source of the value. create returns a single
 * shared instance held in a nested holder class. The JVM builds that instance on first access.
 */
package ro.pelvibex.app.ui.report.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean here.
    return provide();
  }

  public static ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProblemViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    private static final ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
