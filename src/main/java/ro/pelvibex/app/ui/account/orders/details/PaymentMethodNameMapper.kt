/*
 * Extracts a payment's method name, or null when the payment has no method.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.data.models.local.Payment

internal object PaymentMethodNameMapper {
    fun mapMethodName(payment: Payment) = payment.method?.name
}
