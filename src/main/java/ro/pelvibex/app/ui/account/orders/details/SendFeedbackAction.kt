/*
 * Sends feedback for the view model's order, using a rating of 0 when none is set.
 */
package ro.pelvibex.app.ui.account.orders.details

internal class SendFeedbackAction(private val viewModel: OrderDetailsViewModel) {

    suspend operator fun invoke() =
        viewModel.orderRepository.sendOrderFeedback(viewModel.orderId, viewModel.rating ?: 0, null, true)
}
