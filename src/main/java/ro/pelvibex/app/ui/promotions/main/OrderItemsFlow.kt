/*
 * Adapts a flow of orders into a flow of their item lists by handing each collector to
 * OrderItemsFlowCollector.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem

class OrderItemsFlow(private val flow: Flow<Order>) : Flow<List<OrderItem>> {
    override suspend fun collect(collector: FlowCollector<List<OrderItem>>) {
        // Each collect call starts a new collection of the wrapped order flow.
        flow.collect(OrderItemsFlowCollector(collector))
    }
}
