package ro.pelvibex.app.ui.search.results

import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.sources.paging.PagingDataResult

/**
 * Passes the count, sort options and filters that come with each loaded search page on to the
 * view model, until the search is replaced.
 */
internal suspend fun collectRequestsFeedback(
    result: PagingDataResult<ListingData, SearchListingData>,
    model: SearchResultViewModel
) = ExtrasCollector(result, model).collect()
