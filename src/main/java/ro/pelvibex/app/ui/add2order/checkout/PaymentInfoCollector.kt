/*
 * Turns each order details value into items total, currency and payment method name for payment
 * display.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.OrderDetails

class PaymentInfoCollector(
        private val collector: FlowCollector<Triple<Double, String?, String?>?>
): FlowCollector<OrderDetails?>{
    override suspend fun emit(value: OrderDetails?) {
        collector.emit(
                if(value != null){
                    // Only the first payment is read, so details must hold at least one payment;
                    // its method name may be null.
                    Triple(value.itemsTotal, value.currency, value.payments[0].method?.name)
                } else null
        )
    }
}
