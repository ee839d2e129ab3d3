/*
 * Declares the entry point that Hilt installs in the fragment component; casting a fragment
 * component to it lets code inject the fields of a DetailsBillingFragment.
 */
package ro.pelvibex.app.ui.account.billing.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailsBillingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DetailsBillingFragment_GeneratedInjector {
  void injectDetailsBillingFragment(DetailsBillingFragment detailsBillingFragment);
}
