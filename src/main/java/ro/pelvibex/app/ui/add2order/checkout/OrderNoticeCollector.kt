/*
 * Passes the order notices of each order details value downstream.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.remote.OrderNotice

class OrderNoticeCollector(
        private val collector: FlowCollector<List<OrderNotice>>
): FlowCollector<OrderDetails?>{
    override suspend fun emit(value: OrderDetails?) {
        // Null details or null notices become an empty list, so downstream never receives null.
        collector.emit(value?.orderNotice ?: emptyList())
    }
}
