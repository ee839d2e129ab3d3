/*
 * Entry point installed in FragmentComponent; Hilt_ReportProblemIncompleteFragment casts its
 * component to this type and calls the method to fill the fragment's fields.
 */
package ro.pelvibex.app.ui.report.incomplete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({
    FragmentComponent.class
})
@OriginatingElement(
    topLevelClass = ReportProblemIncompleteFragment.class
)
@GeneratedEntryPoint
public interface ReportProblemIncompleteFragment_GeneratedInjector {
  void injectReportProblemIncompleteFragment(ReportProblemIncompleteFragment reportProblemIncompleteFragment);
}
