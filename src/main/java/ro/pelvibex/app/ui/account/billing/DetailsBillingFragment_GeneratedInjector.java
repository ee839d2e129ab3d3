/*
 * Entry point the fragment component implements so a DetailsBillingFragment can have its fields
 * filled; its single method takes the fragment to inject.
 */
package ro.pelvibex.app.ui.account.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailsBillingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailsBillingFragment_GeneratedInjector {
  void injectDetailsBillingFragment(DetailsBillingFragment detailsBillingFragment);
}
