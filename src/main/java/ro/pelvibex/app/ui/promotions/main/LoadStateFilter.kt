/*
 * Wraps a flow of combined paging load states so that each collection is passed through
 * LoadStateFilterCollector, which drops states still loading.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadStateFilter(private val flow: Flow<CombinedLoadStates>) : Flow<CombinedLoadStates> {

    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        flow.collect(LoadStateFilterCollector(collector))
    }
}
