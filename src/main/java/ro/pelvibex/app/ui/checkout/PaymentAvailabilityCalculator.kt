/*
 * Derives payment availability: the first flag is whether an address is present, the second
 * whether the payment method may change.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.PaymentAvailability

class PaymentAvailabilityCalculator {
    suspend operator fun invoke(order: Order?, address: Address?): PaymentAvailability {
        // A null order means changes are allowed.
        val canChange = order?.canChangePaymentMethod ?: true
        return PaymentAvailability(address != null, canChange)
    }
}
