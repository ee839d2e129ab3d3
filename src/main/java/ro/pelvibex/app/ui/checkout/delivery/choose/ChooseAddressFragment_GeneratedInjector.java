/*
 * Hilt entry point in the fragment component: Hilt_ChooseAddressFragment casts its component to
 * this type and calls its single method to fill a ChooseAddressFragment's injected fields.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseAddressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseAddressFragment_GeneratedInjector {
  void injectChooseAddressFragment(ChooseAddressFragment chooseAddressFragment);
}
