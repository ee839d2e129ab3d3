/*
 * A flow that maps a source of order details to their notice lists. Each collect runs the source
 * again, with the downstream collector wrapped in OrderNoticesCollector.
 */
package ro.pelvibex.app.ui.account.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.remote.OrderNotice

internal class OrderNoticesFlow(private val source: Flow<OrderDetails>) : Flow<List<OrderNotice>?> {
    override suspend fun collect(collector: FlowCollector<List<OrderNotice>?>) = source.collect(OrderNoticesCollector(collector))
}
