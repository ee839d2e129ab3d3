/*
 * Turns a stream of orders into a stream of their token values, and emits null for each null
 * order.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

class TokenValueFlow(private val source: Flow<Order?>): Flow<String?> {
    /**
     * Collection is cold: the source is collected only while this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect {
            collector.emit(it?.tokenValue)
        }
    }
}
