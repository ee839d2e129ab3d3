/*
 * Stateless filtering collector that NonEmptyCategoryFilterFlow builds once per collection; the
 * values it lets through keep their upstream order.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream sees only non-empty lists, and dropped values emit nothing at all.
 */
class NonEmptyCategoryFilterCollector<T>(private val downstream: FlowCollector<List<T>?>) : FlowCollector<List<T>?> {
    // Forwards only lists that are neither null nor empty.
    override suspend fun emit(value: List<T>?) {
        if (!value.isNullOrEmpty()) downstream.emit(value)
    }
}
