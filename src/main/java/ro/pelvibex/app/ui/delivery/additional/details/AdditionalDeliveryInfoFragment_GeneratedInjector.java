/*
 * Declares the Hilt entry point that injects the fields of AdditionalDeliveryInfoFragment;
 * Hilt_AdditionalDeliveryInfoFragment.inject casts its fragment component to this interface and
 * calls it.
 */
package ro.pelvibex.app.ui.delivery.additional.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdditionalDeliveryInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdditionalDeliveryInfoFragment_GeneratedInjector {
  void injectAdditionalDeliveryInfoFragment(
      AdditionalDeliveryInfoFragment additionalDeliveryInfoFragment);
}
