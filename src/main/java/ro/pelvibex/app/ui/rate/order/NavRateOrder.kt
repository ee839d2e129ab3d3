/*
 * Closed set of two navigation outcomes, one carrying a feedback URL.
 */
package ro.pelvibex.app.ui.rate.order

sealed class NavRateOrder {
    class ToFeedbackInWeb(val feedbackUrl: String) : NavRateOrder()
    object ToPreviousScreen : NavRateOrder()
}
