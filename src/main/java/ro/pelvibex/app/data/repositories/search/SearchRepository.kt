/*
 * Declares the search data contract that callers use without knowing the sources behind it.
 * Results come back as paged listings with their metadata, and suggestion lookups come back as
 * one-shot Resource values. A stored history of typed phrases is exposed as a Flow.
 */
package ro.pelvibex.app.data.repositories.search

import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.remote.config.Resource
import kotlinx.coroutines.flow.Flow

interface SearchRepository {
    suspend fun searchMyFreshlist(phrase: String): PagingDataResult<ListingData, SearchListingData>
    suspend fun fetchSearchProductSuggestions(phrase: String): Resource<List<Product>>
    suspend fun fetchSearchSuggestions(phrase: String): Resource<List<BreadcrumbItem>>
    /**
     * Returns paged listing items together with SearchListingData metadata. A null sort or filter
     * leaves that criterion unset.
     */
    suspend fun fetchSearchResults(slug: String, sort: Sort?, filter: Array<FilterItem>?): PagingDataResult<ListingData, SearchListingData>
    /**
     * Same inputs as fetchSearchResults, but yields the metadata once inside a Resource instead of
     * paging the items.
     */
    suspend fun fetchSearchResultsTmp(slug: String, sort: Sort?, filter: Array<FilterItem>?): Resource<SearchListingData>

    //Search History
    suspend fun insertSuggestion(phrase: String)
    /**
     * Not suspending, because it returns a Flow that callers collect to keep receiving the history
     * list.
     */
    fun loadSuggestionHistory(): Flow<List<String>>
    suspend fun clearSuggestions()
}
