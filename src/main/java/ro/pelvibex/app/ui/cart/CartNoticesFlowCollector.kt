package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderNotice

class CartNoticesFlowCollector(private val collector: FlowCollector<List<OrderNotice>?>) : FlowCollector<Order?> {
    /**
     * A null order emits null rather than an empty list. While the cart has items, the first notice
     * is left out, as the card above the list shows it.
     */
    override suspend fun emit(value: Order?) =
            collector.emit(value?.cartNoticeV2?.drop(if (value.items.isEmpty()) 0 else 1))
}
