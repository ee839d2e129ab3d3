package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderNotice

class CartNoticesFlowCollector(private val collector: FlowCollector<List<OrderNotice>?>) : FlowCollector<Order?> {
    /**
     * A null order emits null rather than an empty list.
     */
    override suspend fun emit(value: Order?) = collector.emit(value?.cartNoticeV2)
}
