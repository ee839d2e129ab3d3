/*
 * Calls fetchGiftProducts on the view model for every order emission, ignoring the order's
 * contents.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.Order

class GiftProductsCollector(
    private val collector: FlowCollector<GiftProducts>,
    private val model: CheckoutViewModel,
) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        // A null result skips this emission instead of sending null downstream.
        collector.emit(model.fetchGiftProducts() ?: return)
    }
}
