/*
 * Wraps a flow of sort lists so each collection runs through NonEmptySortFilterCollector, leaving
 * only non-null, non-empty lists.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Sort

class SortListFilter(private val flow: Flow<List<Sort>?>) :
    Flow<List<Sort>?> {

    override suspend fun collect(collector: FlowCollector<List<Sort>?>) {
        flow.collect(NonEmptySortFilterCollector(collector))
    }
}
