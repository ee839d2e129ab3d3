/*
 * Entry point installed in FragmentComponent that ties ReportedProblemFragment to the component
 * able to inject it; its single method sets the fragment's injected fields.
 */
package ro.pelvibex.app.ui.report.reported;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * OriginatingElement names ReportedProblemFragment as the class this entry point belongs to.
 */
@OriginatingElement(
    topLevelClass = ReportedProblemFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReportedProblemFragment_GeneratedInjector {
  /**
   * The fragment component implements this entry point, and inject() relies on that when it casts
   * the component.
   */
  void injectReportedProblemFragment(ReportedProblemFragment reportedProblemFragment);
}
