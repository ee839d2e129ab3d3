/*
 * Turns a non-null order stream into gift products by passing each order, one at a time, through
 * CartViewModel.fetchGiftProducts.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order

class GiftProductsFlow(private val flow: Flow<Order>, private val model: CartViewModel) : Flow<GiftProducts?> {
    override suspend fun collect(collector: FlowCollector<GiftProducts?>) = flow.collect(GiftProductsFlowCollector(collector, model))
}
