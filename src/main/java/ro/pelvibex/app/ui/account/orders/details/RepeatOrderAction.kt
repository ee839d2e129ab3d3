/*
 * Asks the order repository to repeat the order identified by the given token.
 */
package ro.pelvibex.app.ui.account.orders.details

internal class RepeatOrderAction(private val viewModel: OrderDetailsViewModel, private val orderToken: String) {
    suspend operator fun invoke() = viewModel.orderRepository.repeatOrder(orderToken)
}
