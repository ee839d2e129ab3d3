/*
 * Turns SearchResponse objects from the server into local search models. getListingDataByResponse
 * and mapSearch build SearchListingData, and mapSearch also keeps each filter's expanded state
 * from the caller's previous filters. mapToPagingResponse wraps one response page for the paging
 * source and reads the stored account to decide whether to show Genius prices. Suggestion
 * responses are reduced to their category list.
 */
package ro.pelvibex.app.data.repositories.search

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.models.remote.SearchResponse
import ro.pelvibex.app.data.models.remote.SuggestionsResponse
import ro.pelvibex.app.data.repositories.listing.ListingResponseToListingDataMapper
import ro.pelvibex.app.data.sources.local.dao.AccountDao
import ro.pelvibex.app.data.sources.paging.PagingServerResponse

class SearchRepositoryMapper @Inject constructor(
    private val accountDao: AccountDao
) {

    /**
     * Copies the metadata unchanged and converts filters to the local model; no previous UI state
     * is merged.
     */
    fun getListingDataByResponse(serverResponse: SearchResponse): SearchListingData = SearchListingData(
        phrase = serverResponse.phrase,
        count = serverResponse.count,
        orderBy = serverResponse.orderBy,
        filters = serverResponse.filters?.asLocalModel(),
    )

    /**
     * The filter parameter is the previously shown filter list, and only its expanded flags are
     * used.
     */
    fun mapSearch(response: SearchResponse, filter: Array<FilterItem>?): SearchListingData {
        val filters =  response.filters?.asLocalModel()
        // Keep the expanded state of the filters that were already applied
        val filterList: List<FilterItem>? = if(!filter.isNullOrEmpty()) {
            val list = arrayListOf<FilterItem>()
            filters?.items?.forEach { filterItem ->
                val itemInList = filter.firstOrNull{ it.code == filterItem.code }
                if(itemInList != null){
                    list.add(filterItem.copy(expanded = itemInList.expanded))
                } else {
                    list.add(filterItem.copy())
                }
            }
            list.toList()
        } else {
            // A null or empty previous list means the server's filters are used as they arrive.
            null
        }
        return SearchListingData(
            phrase = response.phrase,
            count = response.count,
            orderBy = response.orderBy,
            filters = if (filterList != null) filters?.copy(items = filterList) else filters,
        )
    }

    fun mapSearchSuggestionsResponse(response: SuggestionsResponse): List<BreadcrumbItem> {
        // A missing categories list maps to an empty list, so callers never get null.
        return response.categories.orEmpty()
    }

    suspend fun mapToPagingResponse(serverResponse: SearchResponse): PagingServerResponse<ListingData> {
        val page = serverResponse.page
        val itemsPerPage = serverResponse.itemsPerPage
        val pages = serverResponse.pages
        val count = serverResponse.count
        // If no account details are stored, Genius prices are not shown.
        val showGeniusAccountProducts = accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false
        val items = ListingResponseToListingDataMapper(
            showGeniusAccountProducts,
            serverResponse.analyticsListId,
            serverResponse.analyticsListName
        ).apply(serverResponse.items.orEmpty(), null)
        // The server's count becomes total, and limit is always left null.
        val pagingResponse = PagingServerResponse(
            page = page,
            itemsPerPage = itemsPerPage,
            limit = null,
            pages = pages,
            total = count,
            items = items,
            analyticsListId = serverResponse.analyticsListId,
            analyticsListName = serverResponse.analyticsListName,
        )
        return pagingResponse
    }
}
