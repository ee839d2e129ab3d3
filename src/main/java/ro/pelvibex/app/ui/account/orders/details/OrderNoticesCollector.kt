/*
 * A collector that turns each order details value into its notices and passes them downstream.
 */
package ro.pelvibex.app.ui.account.orders.details

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails
import ro.pelvibex.app.data.models.remote.OrderNotice

internal class OrderNoticesCollector(private val collector: FlowCollector<List<OrderNotice>?>) : FlowCollector<OrderDetails> {
    override suspend fun emit(value: OrderDetails) {
        // When a payment retry is flagged true, null is emitted to hide the notices; a null or
        // false flag keeps them.
        val noRetryOrderNotice = if (value.shouldRetryPayment == true) null else value.orderNotice
        collector.emit(noRetryOrderNotice)
    }
}
