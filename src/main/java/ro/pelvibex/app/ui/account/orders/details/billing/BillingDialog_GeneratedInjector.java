/*
 * Entry point in the fragment-level component. Hilt_BillingDialog casts its component to this
 * interface and calls this method to fill the dialog's injected fields.
 */
package ro.pelvibex.app.ui.account.orders.details.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BillingDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BillingDialog_GeneratedInjector {
  void injectBillingDialog(BillingDialog billingDialog);
}
