/*
 * Filters a stream of paging load states, passing on only those where both refresh and append are
 * NotLoading; prepend is not checked, and each collect starts a fresh upstream collection.
 */
package ro.pelvibex.app.ui.search.results

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BothNotLoadingFlow(
    private val upstream: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect { states ->
            if (states.refresh is LoadState.NotLoading &&
                states.append is LoadState.NotLoading
            ) {
                collector.emit(states)
            }
        }
    }
}
