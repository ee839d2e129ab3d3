package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.sources.remote.config.Resource

/**
 * Request that loads the details of the order the cart is being added to.
 */
class FetchAccountOrderDetails(
    private val model: AddToOrderCheckoutViewModel,
    private val order: Order
) : suspend () -> Resource<OrderDetails> {
    /**
     * Reads order.addTo when the request runs; callers only build this for orders that have one.
     */
    override suspend fun invoke(): Resource<OrderDetails> =
        model.orderRepository.fetchAccountOrderDetails(order.addTo.orEmpty())
}
