/*
 * Entry point in the fragment component whose single method lets the dialog base class inject
 * fields into a RateAppDialog instance.
 */
package ro.pelvibex.app.ui.rate.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RateAppDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RateAppDialog_GeneratedInjector {
  void injectRateAppDialog(RateAppDialog rateAppDialog);
}
