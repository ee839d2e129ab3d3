/*
 * Forwards the summary item list of each incoming order, or null when the order itself is null,
 * with one emission per order.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.SummaryItem

class SummaryItemsCollector(private val collector: FlowCollector<List<SummaryItem>?>) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        collector.emit(value?.summary)
    }
}
