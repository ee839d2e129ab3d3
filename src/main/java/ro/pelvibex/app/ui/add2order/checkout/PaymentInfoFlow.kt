/*
 * Wraps an order details flow so that each upstream value reaches the collector through
 * PaymentInfoCollector as a payment triple or null.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails

class PaymentInfoFlow(
        private val flow: Flow<OrderDetails?>
): Flow<Triple<Double, String?, String?>?>{
    override suspend fun collect(collector: FlowCollector<Triple<Double, String?, String?>?>) {
        flow.collect(PaymentInfoCollector(collector))
    }
}
