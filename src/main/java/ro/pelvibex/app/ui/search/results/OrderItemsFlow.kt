/*
 * Cold flow that wraps an upstream of Order and, on each collect, runs it through an
 * OrderItemsCollector, so a collector receives one List of OrderItem per order.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem

/**
 * Maps each Order to its items list; unlike the other maps here, upstream carries Order values.
 */
internal class OrderItemsFlow constructor(
  private val upstream: Flow<Order>
) : Flow<List<OrderItem>> {
  override suspend fun collect(collector: FlowCollector<List<OrderItem>>) =
      upstream.collect(OrderItemsCollector<Order>(collector))
}
