/*
 * Entry point installed in FragmentComponent; Hilt_ReportProblemDeliveryFragment casts its
 * component to this type and calls the method to inject the fragment's fields.
 */
package ro.pelvibex.app.ui.report.delivery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({
    FragmentComponent.class
})
@OriginatingElement(
    topLevelClass = ReportProblemDeliveryFragment.class
)
@GeneratedEntryPoint
public interface ReportProblemDeliveryFragment_GeneratedInjector {
  void injectReportProblemDeliveryFragment(ReportProblemDeliveryFragment reportProblemDeliveryFragment);
}
