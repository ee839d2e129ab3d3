/*
 * Each collect wraps the caller's collector in a new NonEmptySortFilterCollector. The nullable
 * element type matches SortOptionsFlow's output, although null never reaches collectors.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ro.pelvibex.app.data.models.local.Sort

/**
 * Each collect re-collects upstream and passes on only non-empty sort lists.
 */
class NonEmptySortFilterFlow(private val upstream: Flow<List<Sort>?>) : Flow<List<Sort>?> {
    override suspend fun collect(collector: FlowCollector<List<Sort>?>) {
        upstream.collect(NonEmptySortFilterCollector(collector))
    }
}
