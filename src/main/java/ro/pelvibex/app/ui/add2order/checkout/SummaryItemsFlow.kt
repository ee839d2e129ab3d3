/*
 * Exposes the summary items of an order flow, and collecting it collects the source once through a
 * SummaryItemsCollector, so emissions match the source one to one.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.SummaryItem

class SummaryItemsFlow(private val source: Flow<Order?>) : Flow<List<SummaryItem>?> {
    override suspend fun collect(collector: FlowCollector<List<SummaryItem>?>) {
        source.collect(SummaryItemsCollector(collector))
    }
}
