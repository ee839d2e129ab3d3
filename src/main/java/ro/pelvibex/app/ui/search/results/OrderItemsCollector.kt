/*
 * Collector behind OrderItemsFlow that emits each Order's items list downstream. It makes one
 * emission per upstream order, in the same order and in the same coroutine.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem

internal class OrderItemsCollector<T> constructor(
  private val downstream: FlowCollector<List<OrderItem>>
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) {
    // Values must be Order instances despite the generic T; other types throw ClassCastException.
    val order = value as Order
    downstream.emit(order.items)
  }
}
