/*
 * Turns the order stream into the list of cart notices, minus the first notice whenever the order
 * has items.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderNotice

class CartNoticesFlow(private val flow: Flow<Order?>) : Flow<List<OrderNotice>?> {
    override suspend fun collect(collector: FlowCollector<List<OrderNotice>?>) = flow.collect(CartNoticesFlowCollector(collector))
}
