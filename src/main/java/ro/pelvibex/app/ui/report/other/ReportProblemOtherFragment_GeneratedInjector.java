/*
 * Entry point in the fragment component. Hilt_ReportProblemOtherFragment.inject casts its
 * component to this interface and calls the method to fill the fragment's fields.
 */
package ro.pelvibex.app.ui.report.other;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportProblemOtherFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReportProblemOtherFragment_GeneratedInjector {
  void injectReportProblemOtherFragment(ReportProblemOtherFragment reportProblemOtherFragment);
}
