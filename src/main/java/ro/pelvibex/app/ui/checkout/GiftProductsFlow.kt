/*
 * Turns an order flow into a gift-products flow where each order triggers a fetch through
 * GiftProductsCollector; emissions whose fetch returns null are dropped, so downstream may receive
 * fewer items than upstream.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order

class GiftProductsFlow(
    private val flow: Flow<Order?>,
    private val model: CheckoutViewModel,
) : Flow<GiftProducts> {
    override suspend fun collect(collector: FlowCollector<GiftProducts>) {
        flow.collect(
            GiftProductsCollector(
                collector = collector,
                model = model
            )
        )
    }
}
