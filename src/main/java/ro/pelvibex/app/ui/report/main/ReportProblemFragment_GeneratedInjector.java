/*
 * Entry point in the fragment component. Hilt_ReportProblemFragment.inject casts its component to
 * this type and calls the method to fill the fragment's dependencies.
 */
package ro.pelvibex.app.ui.report.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportProblemFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReportProblemFragment_GeneratedInjector {
  void injectReportProblemFragment(ReportProblemFragment reportProblemFragment);
}
