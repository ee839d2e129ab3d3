/*
 * Entry point through which the fragment component injects ReportProblemReturningFragment's
 * fields. @InstallIn puts it on FragmentComponent, so each fragment's component implements it.
 * Hilt_ReportProblemReturningFragment.inject() calls it at most once per fragment.
 */
package ro.pelvibex.app.ui.report.returning;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportProblemReturningFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReportProblemReturningFragment_GeneratedInjector {
  /**
   * The fragment component implements this entry point, and inject() relies on that when it casts
   * the component.
   */
  void injectReportProblemReturningFragment(ReportProblemReturningFragment reportProblemReturningFragment);
}
