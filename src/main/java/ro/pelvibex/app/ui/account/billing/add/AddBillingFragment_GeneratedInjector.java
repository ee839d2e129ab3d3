/*
 * Declares the entry point that Hilt installs in the fragment component; casting a fragment
 * component to it lets code inject the fields of an AddBillingFragment.
 */
package ro.pelvibex.app.ui.account.billing.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddBillingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddBillingFragment_GeneratedInjector {
  void injectAddBillingFragment(AddBillingFragment addBillingFragment);
}
