/*
 * Forwards each paymentAvailability value to a fresh PaymentAvailabilityStateCollector;
 * collectLatest drops a handler still running when a newer value arrives.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.collectLatest

internal class PaymentAvailabilityCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.paymentAvailability.collectLatest { availability ->
            PaymentAvailabilityStateCollector(fragment).invoke(availability)
        }
    }
}
