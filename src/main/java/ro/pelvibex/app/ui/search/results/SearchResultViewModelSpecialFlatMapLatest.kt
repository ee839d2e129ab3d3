package ro.pelvibex.app.ui.search.results

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort

/**
 * flatMapLatest transform: fetches search results for the query, sort and filters
 * and emits the resulting paged list.
 */
internal class SearchResultViewModelSpecialFlatMapLatest(private val model: SearchResultViewModel) {

    /**
     * emitAll suspends until the paged list ends, or until flatMapLatest cancels this block when a
     * new search triple arrives.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, searchParams: Triple<String, Sort, Array<FilterItem>>) = model.searchRepository.fetchSearchResults(searchParams.first, searchParams.second, searchParams.third).also { fetcher ->
        model.viewModelScope.launch {
            // Runs in viewModelScope, so it outlives that cancellation; each new search launches
            // another collector.
            collectRequestsFeedback(fetcher, model)
        }
    }.pagedList.let { collector.emitAll(it) }
}
