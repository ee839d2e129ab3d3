/*
 * Fetches gift products for each order and forwards the result; the upstream waits until both the
 * fetch and the emit finish.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order

class GiftProductsFlowCollector(private val collector: FlowCollector<GiftProducts?>, private val model: CartViewModel) : FlowCollector<Order> {
    override suspend fun emit(value: Order) = collector.emit(model.fetchGiftProducts(value))
}
