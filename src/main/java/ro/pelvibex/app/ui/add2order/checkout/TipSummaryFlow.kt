/*
 * Each collection feeds the order source through a TipSummaryCollector that shares the given view
 * model, so every order emission produces one tip summary or null.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class TipSummaryFlow(
        private val source: Flow<Order?>,
        private val model: AddToOrderCheckoutViewModel
) : Flow<Triple<String, Double, String>?> {
    override suspend fun collect(collector: FlowCollector<Triple<String, Double, String>?>) {
        source.collect(TipSummaryCollector(collector, model))
    }
}
