/*
 * Passes on only the combined load states whose refresh is NotLoading, dropping those where
 * refresh is Loading or Error; append and prepend are not checked.
 */
package ro.pelvibex.app.ui.search.results

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshNotLoadingFlow(
    private val upstream: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect { states ->
            if (states.refresh is LoadState.NotLoading) {
                collector.emit(states)
            }
        }
    }
}
