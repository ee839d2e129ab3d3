/*
 * Maps each upstream order to a pair of whether its payment method may change and the order's
 * payments.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.Payment

internal class PaymentOptionsCollector(
    private val collector: FlowCollector<Pair<Boolean, List<Payment>?>>,
) : FlowCollector<Order?> {

    override suspend fun emit(value: Order?) {
        // A null change permission defaults to true, and a null order emits (true, null), so
        // changing stays allowed.
        value?.let {
            collector.emit(Pair(it.canChangePaymentMethod ?: true, it.payments))
        } ?: collector.emit(Pair(true, null))
    }
}
