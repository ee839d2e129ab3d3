/*
 * Declares the Hilt entry point in the fragment component. Its single method performs member
 * injection on the ChoosePaymentFragment passed to it.
 */
package ro.pelvibex.app.ui.checkout.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChoosePaymentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChoosePaymentFragment_GeneratedInjector {
  void injectChoosePaymentFragment(ChoosePaymentFragment choosePaymentFragment);
}
