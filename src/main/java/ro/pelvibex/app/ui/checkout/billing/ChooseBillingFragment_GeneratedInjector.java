/*
 * Hilt entry point in the fragment component: Hilt_ChooseBillingFragment casts its component to
 * this type and calls its single method to fill a ChooseBillingFragment's injected fields.
 */
package ro.pelvibex.app.ui.checkout.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseBillingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseBillingFragment_GeneratedInjector {
  void injectChooseBillingFragment(ChooseBillingFragment chooseBillingFragment);
}
