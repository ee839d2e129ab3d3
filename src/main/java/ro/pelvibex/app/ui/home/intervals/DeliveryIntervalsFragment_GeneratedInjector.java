/*
 * Entry-point interface installed in the FragmentComponent. The fragment's Hilt base class casts
 * its component to this type and calls the method to fill the fragment's injected fields.
 */
package ro.pelvibex.app.ui.home.intervals;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryIntervalsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DeliveryIntervalsFragment_GeneratedInjector {
  void injectDeliveryIntervalsFragment(DeliveryIntervalsFragment deliveryIntervalsFragment);
}
