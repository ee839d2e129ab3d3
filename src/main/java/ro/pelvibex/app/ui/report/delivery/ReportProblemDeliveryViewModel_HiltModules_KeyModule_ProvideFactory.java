/*
 * Returns the KeyModule marker for ReportProblemDeliveryViewModel each time it is asked, boxing
 * the boolean from provide for the Factory interface; having no fields, one shared instance serves
 * all callers.
 */
package ro.pelvibex.app.ui.report.delivery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportProblemDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportProblemDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder's class initialization creates the single instance on the first create
    // call and never again.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProblemDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReportProblemDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProblemDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
