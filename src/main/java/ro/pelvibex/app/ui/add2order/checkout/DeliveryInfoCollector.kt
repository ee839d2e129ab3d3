/*
 * Turns each order details value into a delivery date and street address pair.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails

class DeliveryInfoCollector(
        private val collector: FlowCollector<Pair<String?, String?>>
): FlowCollector<OrderDetails?>{
    override suspend fun emit(value: OrderDetails?) {
        // Null details still emit a pair with both halves null, never a null pair.
        collector.emit(value?.deliveryDate to value?.shippingAddress?.streetAddress)
    }
}
