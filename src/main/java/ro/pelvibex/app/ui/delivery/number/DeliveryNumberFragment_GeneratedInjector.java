/*
 * Declares the member-injection entry point for DeliveryNumberFragment on the fragment component;
 * Hilt_DeliveryNumberFragment.inject casts its component to this interface and calls it once per
 * fragment instance.
 */
package ro.pelvibex.app.ui.delivery.number;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryNumberFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeliveryNumberFragment_GeneratedInjector {
  void injectDeliveryNumberFragment(DeliveryNumberFragment deliveryNumberFragment);
}
