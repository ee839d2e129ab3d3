/*
 * Hilt entry point in the fragment component. Hilt_DeliveryAddressDialog casts its component to
 * this interface and calls its single method to fill the dialog's injected members.
 */
package ro.pelvibex.app.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeliveryAddressDialog.class)
@GeneratedEntryPoint
public interface DeliveryAddressDialog_GeneratedInjector {
	void injectDeliveryAddressDialog(DeliveryAddressDialog deliveryAddressDialog);
}
