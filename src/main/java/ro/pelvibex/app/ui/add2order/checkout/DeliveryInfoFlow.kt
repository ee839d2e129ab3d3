/*
 * Wraps an order details flow so that each upstream value reaches the collector through
 * DeliveryInfoCollector as a delivery date and address pair.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails

class DeliveryInfoFlow(
        private val flow: Flow<OrderDetails?>
): Flow<Pair<String?, String?>>{
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        flow.collect(DeliveryInfoCollector(collector))
    }
}
