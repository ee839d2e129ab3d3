/*
 * Each collection feeds the order source through a ShippingTotalCollector, so every order emission
 * produces one shipping pair or null and none is skipped.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class ShippingTotalFlow(private val source: Flow<Order?>) : Flow<Pair<Double, String>?> {
    override suspend fun collect(collector: FlowCollector<Pair<Double, String>?>) {
        source.collect(ShippingTotalCollector(collector))
    }
}
