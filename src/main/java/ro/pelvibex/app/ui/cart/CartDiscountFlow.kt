/*
 * Adapts a stream of orders into a stream of plain-text discount labels for the cart.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class CartDiscountFlow(private val flow: Flow<Order?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = flow.collect(CartDiscountFlowCollector(collector))
}
