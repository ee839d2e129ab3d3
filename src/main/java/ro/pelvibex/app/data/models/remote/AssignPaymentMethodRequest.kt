/*
 * Holds the payment method as a non-null string.
 */
package ro.pelvibex.app.data.models.remote

data class AssignPaymentMethodRequest(
    val paymentMethod: String
)
