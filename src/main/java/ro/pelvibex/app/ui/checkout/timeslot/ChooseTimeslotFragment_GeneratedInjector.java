/*
 * Hilt entry point in the fragment component whose single method fills ChooseTimeslotFragment's
 * injected fields; Hilt_ChooseTimeslotFragment.inject calls it.
 */
package ro.pelvibex.app.ui.checkout.timeslot;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseTimeslotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseTimeslotFragment_GeneratedInjector {
  void injectChooseTimeslotFragment(ChooseTimeslotFragment chooseTimeslotFragment);
}
