/*
 * Sets the payment-methods row's click listener and opacity from a PaymentAvailability, replacing
 * the previous listener on each call.
 */
package ro.pelvibex.app.ui.checkout

import android.view.View
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.PaymentAvailability
import ro.pelvibex.app.tools.showInformationSnack

internal class PaymentAvailabilityStateCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(availability: PaymentAvailability) {
        // Example: address missing but payment selectable gives the warning snackbar;
        // canSelectPaymentMethod false gives a no-op regardless of address.
        val onClickListener = if (availability.isAddressAvailable && availability.canSelectPaymentMethod) {
            View.OnClickListener { fragment.viewModel.navigateToChoosePayment() }
        } else if (!availability.isAddressAvailable && availability.canSelectPaymentMethod) {
            View.OnClickListener {
                fragment.binding.root.showInformationSnack(
                    fragment.getString(R.string.warning_select_delivery_address_first)
                )
            }
        } else {
            View.OnClickListener { /* No-op */ }
        }

        fragment.binding.llPaymentMethods.setOnClickListener(onClickListener)
        // Opacity follows canSelectPaymentMethod alone, so a row without an address still shows at
        // full 1.0 alpha but only warns on tap.
        fragment.binding.llPaymentMethods.alpha = if (availability.canSelectPaymentMethod) 1.0f else 0.5f
    }
}
