/*
 * Lists the outcomes a retry-payment check can produce, each carrying either no message, a text
 * message or a string resource id.
 */
package ro.pelvibex.app.ui.account.orders.details

import androidx.annotation.StringRes

sealed class RetryPaymentState {
    object RetryNotAvailable: RetryPaymentState()
    class RetryPaymentExpired(val message: String): RetryPaymentState()
    class RetryPaymentWithMessage(val message: String): RetryPaymentState()
    class RetryPaymentWithRes(@StringRes val messageId: Int): RetryPaymentState()
}
