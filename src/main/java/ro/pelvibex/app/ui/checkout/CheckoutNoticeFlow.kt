/*
 * Exposes an order flow as a flow of checkout notice lists by routing every order through
 * CheckoutNoticeCollector.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.remote.OrderNotice

class CheckoutNoticeFlow(
    private val flow: Flow<Order?>,
) : Flow<List<OrderNotice>?> {
    /**
     * Each collect call starts its own collection of the wrapped flow.
     */
    override suspend fun collect(collector: FlowCollector<List<OrderNotice>?>) {
        flow.collect(
            CheckoutNoticeCollector(
                collector = collector
            )
        )
    }
}
