/*
 * Turns each incoming order into a pair of its total and currency, passes a null order through as
 * null, and forwards the result downstream.
 */
package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class OrderTotalCollector(private val collector: FlowCollector<Pair<Double, String>?>) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        collector.emit(value?.let { Pair(it.total, it.currency) })
    }
}
