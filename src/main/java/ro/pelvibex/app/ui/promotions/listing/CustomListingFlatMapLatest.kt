package ro.pelvibex.app.ui.promotions.listing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

suspend fun CustomListingViewModel.flatMapLatestTransform(
    collector: FlowCollector<Any?>,
    params: PageConfig2
) {
    val listingData = fetchListing(
        fragmentArgs.listingType,
        params.code2,
        params.sort,
        params.filters2,
        params.category
    )

    // Launched in viewModelScope, not this coroutine, so cancelling this transform does not stop
    // extras collection.
    viewModelScope.launch { listingData.extrasFlow.collect(extrasCollector) }
    collector.emitAll(listingData.pagedList)
}
