/*
 * Wraps an order flow so that collecting it collects the upstream and routes each order through
 * AddToOrderDetailsCollector, yielding order details or null.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderDetails

class AddToOrderDetailsFlow(
        private val flow:Flow<Order?>,
        private val model: AddToOrderCheckoutViewModel
): Flow<OrderDetails?> {
    override suspend fun collect(collector: FlowCollector<OrderDetails?>) {
        flow.collect(AddToOrderDetailsCollector(collector, model))
    }
}
