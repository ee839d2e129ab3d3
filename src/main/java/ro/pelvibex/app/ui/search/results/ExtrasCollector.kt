/*
 * Copies each search listing from the paging result's extras into the view model's search-listing
 * flow.
 */
package ro.pelvibex.app.ui.search.results

import kotlinx.coroutines.flow.collectLatest
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.sources.paging.PagingDataResult

internal class ExtrasCollector(
    private val result: PagingDataResult<ListingData, SearchListingData>,
    private val model: SearchResultViewModel
) {
    /**
     * collectLatest cancels a still-suspended emit once a newer listing arrives, and this call
     * returns only when extras completes.
     */
    suspend fun collect() = result.extras.collectLatest { searchListing ->
        model._searchListing.emit(searchListing)
    }
}
