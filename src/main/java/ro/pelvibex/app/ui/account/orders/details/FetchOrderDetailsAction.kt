/*
 * Fetches details for the view model's current order id through its order repository.
 */
package ro.pelvibex.app.ui.account.orders.details

internal class FetchOrderDetailsAction(private val viewModel: OrderDetailsViewModel) {

    suspend operator fun invoke() = viewModel.orderRepository.fetchAccountOrderDetails(viewModel.orderId)
}
