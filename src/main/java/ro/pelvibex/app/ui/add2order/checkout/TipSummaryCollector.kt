/*
 * Maps each order to the tip summary triple from the view model's loadTipSummary, but emits null
 * when the order's tip option list is empty.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class TipSummaryCollector(
        private val collector: FlowCollector<Triple<String, Double, String>?>,
        private val model: AddToOrderCheckoutViewModel
) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        // A null order or null tipOptions still reaches loadTipSummary, because only an empty list
        // makes the comparison true.
        collector.emit(if (value?.tipOptions?.isEmpty() == true) null else model.loadTipSummary(value))
    }
}
