/*
 * Maps each order to a pair of its incomplete promotions count and its first cart notice, wrapping
 * each collector on collect.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderNotice

class CartNoticePairFlow(private val flow: Flow<Order?>) : Flow<Pair<Int?, OrderNotice?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int?, OrderNotice?>>) = flow.collect(CartNoticePairFlowCollector(collector))
}
