/*
 * Exposes an order flow as a flow of (delivery date, availability) pairs, and each collect
 * collects the source anew through DeliveryDateCollector.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class DeliveryDateFlow(
    private val flow: Flow<Order?>,
) : Flow<Pair<String?, Boolean?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, Boolean?>>) {
        flow.collect(DeliveryDateCollector(collector = collector))
    }
}
