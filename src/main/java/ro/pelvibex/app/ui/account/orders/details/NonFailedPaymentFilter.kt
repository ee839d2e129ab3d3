/*
 * Keeps payments not marked "failed" in any letter case; a payment with a null state is dropped
 * too.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.data.models.local.Payment

internal object NonFailedPaymentFilter {
    fun isNotFailed(payment: Payment) = payment.state?.equals("failed", ignoreCase = true) == false
}
