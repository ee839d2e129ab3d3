/*
 * Wraps an order details flow so that each upstream value reaches the collector through
 * OrderNoticeCollector as a list of notices, empty when absent.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.remote.OrderNotice

class OrderNoticeFlow(
        private val flow: Flow<OrderDetails?>
): Flow<List<OrderNotice>>{
    override suspend fun collect(collector: FlowCollector<List<OrderNotice>>) {
        flow.collect(OrderNoticeCollector(collector))
    }
}
