/*
 * Suspending call that completes the order, by its token, with the chosen payment method string.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.Order

class OrderCompleter(private val model: CheckoutViewModel, private val order: Order, private val paymentMethod: String) {
    suspend operator fun invoke() = model.orderRepository.completeOrder(order.tokenValue, paymentMethod)
}
