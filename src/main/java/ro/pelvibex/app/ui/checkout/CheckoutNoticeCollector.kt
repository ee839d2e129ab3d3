/*
 * Passes each incoming order's checkoutNoticeV2 list to the wrapped collector, so a null order
 * yields a null notice list.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderNotice

class CheckoutNoticeCollector(
    private val collector: FlowCollector<List<OrderNotice>?>,
) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        collector.emit(value?.checkoutNoticeV2)
    }
}
