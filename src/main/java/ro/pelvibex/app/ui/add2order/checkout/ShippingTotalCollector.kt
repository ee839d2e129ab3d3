/*
 * Forwards each order's shipping total together with its currency, and emits null for a null order
 * or a shipping total of zero or less.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class ShippingTotalCollector(private val collector: FlowCollector<Pair<Double, String>?>) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        collector.emit(value?.let {
            // For example, a shipping total of 0.0 emits null, while 4.5 emits the pair of 4.5 and
            // the order's currency.
            if (it.shippingTotal > 0) Pair(it.shippingTotal, it.currency)
            else null
        })
    }
}
