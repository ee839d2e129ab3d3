/*
 * Carries two flags: address availability and whether a payment method may be chosen.
 */
package ro.pelvibex.app.data.models.local

data class PaymentAvailability(
    val isAddressAvailable: Boolean,
    val canSelectPaymentMethod: Boolean)
