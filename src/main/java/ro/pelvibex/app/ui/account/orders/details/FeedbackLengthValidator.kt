package ro.pelvibex.app.ui.account.orders.details

import ro.pelvibex.app.R

internal class FeedbackLengthValidator(
    private val feedback: String,
    private val viewModel: OrderDetailsViewModel
) {

    suspend fun validate() {
        if (feedback.length < 20) return
        // Lengths 20 to 499 clear the message; 500 or more emit the max-limit error.
        if (feedback.length >= 500) {
            return viewModel.errorMessageMutable.emit(R.string.info_order_feedback_max_limit)
        }

        viewModel.errorMessageMutable.emit(null)
    }
}
