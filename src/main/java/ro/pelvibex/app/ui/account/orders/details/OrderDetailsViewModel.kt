package ro.pelvibex.app.ui.account.orders.details

import kotlinx.coroutines.CoroutineScope
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.remote.RateOrderResponse
import ro.pelvibex.app.data.sources.remote.config.Resource

class OrderDetailsViewModel {

    class ResendFeedbackCall(
        private val model: OrderDetailsViewModel,
        private val rating: Int
    ) {
        /**
         * Sends the rating alone, with no message text.
         */
        suspend operator fun invoke() =
            model.orderRepository.sendOrderFeedback(
                orderId = model.orderId,
                rating = rating
            )
    }

    class SubmitFeedback(
        private val feedback: String,
        private val model: OrderDetailsViewModel
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Feedback must have at least 20 characters
            if (feedback.length < 20) {
                // Short feedback is rejected before any request is made.
                model.errorMessageMutable.emit(R.string.info_order_feedback_min_limit)
                return
            }
            val rating = model.rating
            // Without a stored rating nothing is sent; the generic error is routed through
            // handleCall like a failed request.
            if (rating == null) {
                model.uiEvents.handleCall(request = { Resource.Error.somethingWentWrong() })
                return
            }
            val response = model.uiEvents.handleCall(
                needsVerification = true,
                request = {
                    model.orderRepository.sendOrderFeedback(
                        orderId = model.orderId,
                        rating = rating,
                        message = feedback,
                        true
                    )
                }
            )
            // Only a successful response advances the rating flow.
            if (response is Resource.Success<RateOrderResponse>) {
                model.handleRateOrderStep(
                    step = response.data.nextStep,
                    rating = rating
                )
            }
        }
    }

}
