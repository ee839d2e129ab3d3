/*
 * Checks the length of a feedback text against the order-details limits and reports the outcome
 * through the view model's error message flow.
 */
package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.R
import ro.pelvibex.app.ui.account.orders.details.OrderDetailsViewModel.Companion.ORDER_FEEDBACK_MAX_LIMIT
import ro.pelvibex.app.ui.account.orders.details.OrderDetailsViewModel.Companion.ORDER_FEEDBACK_MIN_LIMIT

internal class FeedbackLengthValidator(
    private val feedback: String,
    private val viewModel: OrderDetailsViewModel
) {

    suspend fun validate() {
        // Text below the minimum emits nothing, so an earlier error message stays as it is.
        if (feedback.length < ORDER_FEEDBACK_MIN_LIMIT) return
        // A length equal to the maximum already counts as too long.
        if (feedback.length >= ORDER_FEEDBACK_MAX_LIMIT) {
            return viewModel.errorMessageMutable.emit(R.string.info_order_feedback_max_limit)
        }

        // Text within the limits clears any shown error.
        viewModel.errorMessageMutable.emit(null)
    }
}
