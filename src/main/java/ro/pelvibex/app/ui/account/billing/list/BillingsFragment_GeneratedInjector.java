/*
 * Declares a Hilt entry point installed in the fragment component, so that component offers a
 * method that fills the injected fields of a BillingsFragment.
 */
package ro.pelvibex.app.ui.account.billing.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BillingsFragment.class
)
@GeneratedEntryPoint
public interface BillingsFragment_GeneratedInjector {
  void injectBillingsFragment(BillingsFragment billingsFragment);
}
