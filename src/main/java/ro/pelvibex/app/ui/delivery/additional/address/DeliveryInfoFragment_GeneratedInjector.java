/*
 * Entry point that the fragment's Hilt component implements; Hilt_DeliveryInfoFragment.inject
 * casts the component to this type to fill DeliveryInfoFragment's fields.
 */
package ro.pelvibex.app.ui.delivery.additional.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeliveryInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeliveryInfoFragment_GeneratedInjector {
  void injectDeliveryInfoFragment(DeliveryInfoFragment deliveryInfoFragment);
}
