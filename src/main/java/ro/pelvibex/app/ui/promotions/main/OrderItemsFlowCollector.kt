/*
 * Forwards each emitted order's item list to the wrapped collector, so downstream code receives
 * one item list per order.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem

class OrderItemsFlowCollector(private val collector: FlowCollector<List<OrderItem>>) : FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        collector.emit(value.items)
    }
}
