/*
 * Serves product search: it fetches suggestions and product previews through handleRequest, keeps
 * a local phrase history in SuggestionDao with at most 14 entries, and builds paged result
 * streams. Each paged method wraps a Pager whose PagingSource calls the API for every page. Before
 * handing items to the list, it emits the mapped listing metadata into a MutableStateFlow returned
 * as extras and passes product entries to ProductListService. Every request builds its query map
 * through buildQueryParams, which sets the page, size, filter, sort and autocomplete keys.
 */
package ro.pelvibex.app.data.repositories.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.SearchListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.Suggestion
import ro.pelvibex.app.data.services.products.ProductListService
import ro.pelvibex.app.data.sources.local.dao.SuggestionDao
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.paging.PagingSource
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val suggestionDao: SuggestionDao,
    private val mapper: SearchRepositoryMapper,
    private val productListService: ProductListService,
) : SearchRepository {

    /**
     * handleRequest runs the API call, and the mapper turns the raw response into breadcrumb items
     * wrapped in a Resource.
     */
    override suspend fun fetchSearchSuggestions(query: String): Resource<List<BreadcrumbItem>> {
        return handleRequest(requestFunc = {
            apiService.getSearchSuggestions(query)
        }) { result ->
            mapper.mapSearchSuggestionsResponse(result)
        }
    }

    /**
     * Keeps one entry per phrase regardless of case: saving "Milk" after "milk" replaces the old
     * row with the new spelling and the current timestamp instead of adding a second row.
     */
    override suspend fun insertSuggestion(phrase: String) {
        val item = Suggestion(phrase = phrase, timestamp = System.currentTimeMillis())
        val suggestions = suggestionDao.getSuggestionItems()

        val findSuggestion = suggestions.find { it.phrase.equals(phrase, ignoreCase = true) }
        when {
            // This match is checked first, so a repeated phrase never evicts another entry, even
            // when 14 are stored.
            findSuggestion != null -> suggestionDao.replaceSuggestion(findSuggestion, item)
            // History is full: the last stored suggestion makes room for the new one
            suggestions.size >= 14 -> suggestionDao.replaceSuggestion(
                newSuggestion = item,
                oldSuggestion = suggestions.last()
            )
            else -> suggestionDao.insertItem(item)
        }
    }

    override suspend fun clearSuggestions() = suggestionDao.deleteAll()

    /**
     * The DAO flow is returned as is, so its query decides the order and when the list updates.
     */
    override fun loadSuggestionHistory(): Flow<List<String>> =
        suggestionDao.getSuggestionByTimestamp()

    /**
     * Requests the first page of 5 results in autocomplete mode; unavailable items are dropped
     * after the fetch, so fewer than 5 may come back, and a null item list gives an empty one.
     */
    override suspend fun fetchSearchProductSuggestions(query: String): Resource<List<Product>> {
        val queryParams = buildQueryParams(page = 1, itemsPerPage = 5, autocomplete = true)

        return handleRequest(requestFunc = {
            apiService.getSearchResult(phrase = query, queries = queryParams)
        }) { result ->
            result.items?.filter { it.isAvailable } ?: emptyList()
        }
    }

    override suspend fun fetchSearchResults(
        query: String,
        sort: Sort?,
        filters: Array<FilterItem>?,
    ): PagingDataResult<ListingData, SearchListingData> {
        val pageSize = 30
        // itemsPerPage is read from pageSize, so every request asks for 30 items whatever load
        // size Paging itself requests.
        val pagingConfig = PagingConfig(pageSize)
        // Shared by every PagingSource the factory creates, including those made on refresh, so it
        // holds the metadata of the most recently loaded page and stays EMPTY until the first load
        // finishes.
        val responseState = MutableStateFlow(SearchListingData.EMPTY)

        // For each page, the value PagingSource supplies is sent as page along with sort and
        // filters. Mapped metadata is emitted before the paging response is returned. mappingCall
        // gives only ProductData entries to productListService, with missing analytics name and id
        // replaced by empty strings, and returns the full item list unchanged.
        return PagingDataResult(
            pagedList = Pager(
                config = pagingConfig,
                pagingSourceFactory = {
                    PagingSource(
                        backendCall = { skip ->
                            val pageSizeQueryParam = buildQueryParams(
                                page = skip,
                                sort = sort,
                                filters = filters,
                                itemsPerPage = pagingConfig.pageSize
                            )
                            // Call the API to fetch search results
                            val response = apiService.getSearchResult(
                                phrase = query,
                                queries = pageSizeQueryParam
                            )

                            // Update the response state with the mapped data
                            responseState.emit(mapper.getListingDataByResponse(response))

                            // Map response to paging response
                            mapper.mapToPagingResponse(response)
                        },
                        mappingCall = { list ->
                            productListService.updateProductsList(
                                items = list.items.filterIsInstance<ListingData.ProductData>(),
                                analyticsListName = list.analyticsListName.orEmpty(),
                                analyticsListId = list.analyticsListId.orEmpty()
                            )

                            list.items
                        }
                    )
                }
            ).flow,
            extras = responseState
        )
    }

    /**
     * Asks for a single item on page 1 with the given sort and filters, then passes the response
     * and the caller's filter array to mapper.mapSearch.
     */
    override suspend fun fetchSearchResultsTmp(
        query: String,
        sort: Sort?,
        filter: Array<FilterItem>?,
    ): Resource<SearchListingData> {
        val queryParams = buildQueryParams(page = 1, itemsPerPage = 1, sort = sort, filters = filter)

        return handleRequest(
            requestFunc = {
                apiService.getSearchResult(phrase = query, queries = queryParams)
            },
            convertRsp = { mapper.mapSearch(it, filter) },
        )
    }

    /**
     * Follows the same paging flow as fetchSearchResults but calls the My Freshlist endpoint and
     * sends no sort or filters.
     */
    override suspend fun searchMyFreshlist(query: String): PagingDataResult<ListingData, SearchListingData> {
        val pageSize = 30
        val pagingConfig = PagingConfig(pageSize = pageSize)
        val responseState = MutableStateFlow(SearchListingData.EMPTY)

        val freezer = Pager(
            pagingConfig,
            pagingSourceFactory = {
                PagingSource(
                    backendCall = { page ->
                        val queryParams = buildQueryParams(page = page, itemsPerPage = pagingConfig.pageSize)

                        val response = apiService
                            .getSearchResultMyFreshlist(phrase = query, queries = queryParams)

                        responseState.emit(mapper.getListingDataByResponse(response))

                        mapper.mapToPagingResponse(response)
                    },
                    mappingCall = {
                        productListService.updateProductsList(
                            items = it.items.filterIsInstance<ListingData.ProductData>(),
                            analyticsListName = it.analyticsListName.orEmpty(),
                            analyticsListId = it.analyticsListId.orEmpty()
                        )

                        it.items
                    }
                )
            }
        )

        return PagingDataResult(freezer.flow, responseState)
    }

    private fun buildQueryParams(
        page: Int = 1,
        itemsPerPage: Int = 30,
        sort: Sort? = null,
        filters: Array<FilterItem>? = null,
        autocomplete: Boolean = false,
    ): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()

        // Page and itemsPerPage are always present, even when the defaults are used.
        queryParams["page"] = page.toString()
        queryParams["itemsPerPage"] = itemsPerPage.toString()

        // A null or empty array adds no filter keys. Each selected value is keyed by its index in
        // the filter's full value list: values [a, b selected, c selected] on filter code brand
        // give filter[brand][1] and filter[brand][2].
        filters
            ?.takeIf(Array<FilterItem>::isNotEmpty)
            ?.forEach { filter ->
                filter.values.forEachIndexed { index, value ->
                    if (value.isSelected) {
                        queryParams["filter[${filter.code}][$index]"] = value.code
                    }
                }
            }

        sort?.let {
            // A Sort with field price and direction asc adds the key sort[price] with value asc.
            queryParams["sort[${it.field}]"] = it.direction
        }

        // Always sent, as the string "false" unless a caller asks for autocomplete.
        queryParams["autocomplete"] = autocomplete.toString()

        return queryParams
    }

    companion object
}
