/*
 * Extension on CustomListingViewModel that handles one page configuration. It fetches the listing
 * for the fragment's listing type and the config's code, sort, filters and category, starts
 * collecting its extras into extrasCollector, and then forwards the paged list to the given
 * collector.
 */
package ro.pelvibex.app.ui.promotions.listing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

suspend fun CustomListingViewModel.flatMapLatestTransform(
    collector: FlowCollector<Any?>,
    params: PageConfig
) {
    val listingData = fetchListing(
        fragmentArgs.listingType,
        params.code,
        params.sort,
        params.filters,
        params.category
    )

    // Launched in viewModelScope, not this coroutine, so cancelling this transform does not stop
    // extras collection.
    viewModelScope.launch { listingData.extrasFlow.collect(extrasCollector) }
    // emitAll suspends until the paged flow ends or this coroutine is cancelled, so this call must
    // stay last.
    collector.emitAll(listingData.pagedList)
}
