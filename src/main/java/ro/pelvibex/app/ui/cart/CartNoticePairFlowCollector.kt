/*
 * Pairs each order's incomplete promotions count with its first cart notice, which is offered only
 * while items exist.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderNotice

class CartNoticePairFlowCollector(private val collector: FlowCollector<Pair<Int?, OrderNotice?>>) : FlowCollector<Order?> {
    /**
     * A null order emits two nulls.
     */
    override suspend fun emit(value: Order?) =
            collector.emit(Pair(value?.incompletePromotionsCount, if (value?.items.isNullOrEmpty()) null else value?.cartNoticeV2?.firstOrNull()))
}
