/*
 * Flow of tips sections: each collection collects the order source once, running every order
 * through a TipsSectionCollector bound to the given collector and view model.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.ui.checkout.tips.TipsSectionUI

internal class TipsSectionFlow(
    private val source: Flow<Order?>,
    private val model: CheckoutViewModel,
) : Flow<TipsSectionUI?> {

    override suspend fun collect(collector: FlowCollector<TipsSectionUI?>) {
        source.collect(TipsSectionCollector(collector, model))
    }
}
