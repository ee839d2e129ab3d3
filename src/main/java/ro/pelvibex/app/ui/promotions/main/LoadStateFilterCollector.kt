package ro.pelvibex.app.ui.promotions.main

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class LoadStateFilterCollector(private val collector: FlowCollector<CombinedLoadStates>) :
    FlowCollector<CombinedLoadStates> {

    // Passes on only the states in which neither refresh nor append is loading
    override suspend fun emit(value: CombinedLoadStates) {
        // Prepend is not checked, and an Error state in refresh or append is dropped too.
        if (value.refresh is LoadState.NotLoading && value.append is LoadState.NotLoading) {
            collector.emit(value)
        }
    }
}
