/*
 * Reduces a stream of sort lists to the selected sort, with one emission per upstream list.
 */
package ro.pelvibex.app.ui.promotions.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Sort

internal class CustomListingSelectedSortFlow(private val flow: Flow<List<Sort>?>) : Flow<Sort?> {

    override suspend fun collect(collector: FlowCollector<Sort?>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<Sort?>) : FlowCollector<List<Sort>?> {
        /**
         * Emits null for a null list or when no entry is selected; if several are selected, the
         * first one wins.
         */
        override suspend fun emit(value: List<Sort>?) = collector.emit(value?.find { it.isSelected })
    }
}
