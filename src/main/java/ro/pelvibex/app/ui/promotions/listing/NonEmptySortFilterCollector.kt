/*
 * The same stateless filter as NonEmptyCategoryFilterCollector, built by NonEmptySortFilterFlow
 * for sort lists; the type parameter forwards any element type unchanged.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.FlowCollector

/**
 * A null or empty input emits nothing, so downstream never sees a cleared list.
 */
class NonEmptySortFilterCollector<T>(private val downstream: FlowCollector<List<T>?>) : FlowCollector<List<T>?> {
    // Forwards only lists that are neither null nor empty.
    override suspend fun emit(value: List<T>?) {
        if (!value.isNullOrEmpty()) downstream.emit(value)
    }
}
