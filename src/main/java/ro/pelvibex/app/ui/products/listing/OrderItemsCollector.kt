/*
 * Forwards the items list of each Order downstream, one emission per order, for use by
 * OrderItemsFlow; an empty list is passed on as well.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem

class OrderItemsCollector(
    private val downstream: FlowCollector<List<OrderItem>>,
) : FlowCollector<Order> {
    override suspend fun emit(value: Order) {
        val items = value.items
        downstream.emit(items)
    }
}
