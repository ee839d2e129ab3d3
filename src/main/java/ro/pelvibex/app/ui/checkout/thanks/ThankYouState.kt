/*
 * Defines a closed set of three singleton states, so a when over them can be exhaustive.
 */
package ro.pelvibex.app.ui.checkout.thanks

sealed class ThankYouState {
    object CompletedOrder: ThankYouState()
    object PendingPayment: ThankYouState()
    object RetryPayment: ThankYouState()
}
