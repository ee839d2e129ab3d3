/*
 * Maps a flow of orders to their item lists; collecting it collects the upstream through
 * OrderItemsCollector, so upstream exceptions and cancellation reach the caller directly.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem

class OrderItemsFlow(
    private val upstream: Flow<Order>,
) : Flow<List<OrderItem>> {
    override suspend fun collect(collector: FlowCollector<List<OrderItem>>) {
        upstream.collect(OrderItemsCollector(collector))
    }
}
