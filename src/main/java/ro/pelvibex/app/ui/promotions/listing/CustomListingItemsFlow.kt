/*
 * Maps a stream of orders to a stream of their item lists by wrapping the downstream collector on
 * each collect call.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem

internal class CustomListingItemsFlow(private val flow: Flow<Order>) : Flow<List<OrderItem>> {

    override suspend fun collect(collector: FlowCollector<List<OrderItem>>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<List<OrderItem>>) : FlowCollector<Order> {
        /**
         * Emits the items list once per upstream order, with no filtering or deduplication.
         */
        override suspend fun emit(value: Order) = collector.emit(value.items)
    }
}
