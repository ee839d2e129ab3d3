/*
 * Declares an entry point in the fragment component; Hilt_DeliveryUnavailableFragment.inject casts
 * its component to this interface to fill DeliveryUnavailableFragment's injected fields.
 */
package ro.pelvibex.app.ui.delivery.unavailable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryUnavailableFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeliveryUnavailableFragment_GeneratedInjector {
  void injectDeliveryUnavailableFragment(DeliveryUnavailableFragment deliveryUnavailableFragment);
}
