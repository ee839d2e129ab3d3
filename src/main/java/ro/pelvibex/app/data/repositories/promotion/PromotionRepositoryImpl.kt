/*
 * Builds promotion lists, paged product listings and their filter facets from ApiService,
 * converting responses through PromotionRepositoryMapper. Each listing method creates a Pager
 * whose PagingSource turns the page number into a query map with buildQueryMap, calls the backend,
 * stores the response's metadata in a MutableStateFlow, and passes the loaded product items to
 * ProductListService. The matching filters method calls the same endpoint for one item on page 1
 * and keeps only the filter facets and the count. The non-paged calls go through handleRequest,
 * which runs the request and the conversion and returns a Resource.
 */
package ro.pelvibex.app.data.repositories.promotion

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.FiltersContent
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Promotion
import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.services.products.ProductListService
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.paging.PagingSource
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import ro.pelvibex.app.ui.promotions.listing.NextPromotionData

/**
 * Holds no mutable state of its own, so each listing call gets its own pager and its own metadata
 * flow.
 */
class PromotionRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val mapper: PromotionRepositoryMapper,
    private val productListService: ProductListService
) : PromotionRepository {

    /**
     * handleRequest runs the API call and hands the response to mapper.mapPromotions to build the
     * list of promotions.
     */
    override suspend fun fetchPromotions(): Resource<List<Promotion>> = handleRequest(
        requestFunc = { apiService.fetchPromotions() },
        convertRsp = { mapper.mapPromotions(it) }
    )

    /**
     * The four listing methods have the same shape and differ only in page size, endpoint and the
     * mapper call that builds the page.
     */
    @Suppress("DuplicatedCode")
    override suspend fun fetchCustomListing(
        listId: String,
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?
    ): PagingDataResult<ListingData, PromotionListingData> {

        // The same pageSize is sent to the backend as itemsPerPage, so each page the Pager asks
        // for matches what the backend returns.
        val pagingConfig = PagingConfig(pageSize = 30)
        // Starts as EMPTY, so collectors have a value before the first load. Every backend call
        // overwrites it, so it holds the metadata of the most recently loaded page. It is created
        // outside the factory, so it outlives a new PagingSource after invalidation.
        val offset = MutableStateFlow(value = PromotionListingData.EMPTY)
        // Paging calls the factory again on every refresh. The sort, filters and category captured
        // here stay fixed for this pager, so a new query needs a new call to this method.
        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                PagingSource(
                    backendCall = { page ->
                        val queryMap = buildQueryMap(page, sort, filters, category, pagingConfig.pageSize)
                        val response = apiService.fetchCustomListing(listId, queryMap)
                        offset.emit(mapper.getPromotionDataByResponse(response))
                        mapper.mapToPagingResponse(response)
                    },
                    mappingCall = { response ->

                        //Update the product list with the loaded products
                        productListService.updateProductsList(
                            items = response.items.filterIsInstance<ListingData.ProductData>(),
                            analyticsListId = response.analyticsListId.orEmpty(),
                            analyticsListName = response.analyticsListName.orEmpty()
                        )

                        response.items
                    }
                )
            }
        )

        // No request is made until pager.flow is collected, and extras only changes once loads
        // start.
        return PagingDataResult(pagedList = pager.flow, extras = offset)
    }

    override suspend fun fetchCustomFilters(
        listId: String,
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent> {
        // Page 1 with itemsPerPage 1 and no sort asks for the smallest possible page, because only
        // the filter facets and the count are read.
        val queryMap = buildQueryMap(1, null, filters, category, 1)
        return handleRequest(
            requestFunc = {
                return@handleRequest apiService.fetchCustomListing(listId, queryMap)
            },
            convertRsp = { it ->
                val filters = it.filters?.asLocalModel() ?: Filters.EMPTY
                return@handleRequest FiltersContent(filters, it.count)
            }
        )
    }

    @Suppress("DuplicatedCode")
    override suspend fun fetchNewProductsListing(
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?
    ): PagingDataResult<ListingData, PromotionListingData> {

        // New products page three items at a time, so scrolling the same number of items sends ten
        // times as many requests as the 30-item listings.
        val pagingConfig = PagingConfig(pageSize = 3)
        val offset = MutableStateFlow(value = PromotionListingData.EMPTY)
        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                PagingSource(
                    backendCall = { page ->
                        val queryMap = buildQueryMap(page, sort, filters, category, pagingConfig.pageSize)
                        val response = apiService.fetchNewProducts(queryMap)
                        offset.emit(mapper.getPromotionDataByResponse(response))
                        mapper.mapToPagingResponse(response)
                    },
                    mappingCall = { response ->

                        //Update the product list with the loaded products
                        productListService.updateProductsList(
                            items = response.items.filterIsInstance<ListingData.ProductData>(),
                            analyticsListId = response.analyticsListId.orEmpty(),
                            analyticsListName = response.analyticsListName.orEmpty()
                        )

                        response.items
                    }
                )
            }
        )

        return PagingDataResult(pagedList = pager.flow, extras = offset)
    }

    override suspend fun fetchNewProductsFilters(
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent> {
        // Same one-item probe as the custom filters, aimed at the new-products endpoint so the
        // facets match that listing.
        val queryMap = buildQueryMap(1, null, filters, category, 1)
        return handleRequest(
            requestFunc = {
                return@handleRequest apiService.fetchNewProducts(queryMap)
            },
            convertRsp = { it ->
                val filters = it.filters?.asLocalModel() ?: Filters.EMPTY
                return@handleRequest FiltersContent(filters, it.count)
            }
        )
    }

    @Suppress("DuplicatedCode")
    override suspend fun fetchSaveMeListing(
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?
    ): PagingDataResult<ListingData, PromotionListingData> {

        // Like the other 30-item listings, but it queries the save-me products endpoint.
        val pagingConfig = PagingConfig(pageSize = 30)
        val offset = MutableStateFlow(value = PromotionListingData.EMPTY)
        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                PagingSource(
                    backendCall = { page ->
                        val queryMap = buildQueryMap(page, sort, filters, category, pagingConfig.pageSize)
                        val response = apiService.fetchSaveMeProducts(queryMap)
                        offset.emit(mapper.getPromotionDataByResponse(response))
                        mapper.mapToPagingResponse(response)
                    },
                    mappingCall = { response ->

                        //Update the product list with the loaded products
                        productListService.updateProductsList(
                            items = response.items.filterIsInstance<ListingData.ProductData>(),
                            analyticsListId = response.analyticsListId.orEmpty(),
                            analyticsListName = response.analyticsListName.orEmpty()
                        )

                        response.items
                    }
                )
            }
        )

        return PagingDataResult(pagedList = pager.flow, extras = offset)
    }

    override suspend fun fetchSaveMeFilters(
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent> {
        // Same one-item probe against the save-me products endpoint.
        val queryMap = buildQueryMap(1, null, filters, category, 1)
        return handleRequest(
            requestFunc = {
                return@handleRequest apiService.fetchSaveMeProducts(queryMap)
            },
            convertRsp = { it ->
                val filters = it.filters?.asLocalModel() ?: Filters.EMPTY
                return@handleRequest FiltersContent(filters, it.count)
            }
        )
    }

    /**
     * Differs from the other listings: the response is wrapped in payload, and the page is built
     * by mapPromotionsToPagingResponse, which also receives nextPromotionData.
     */
    @Suppress("DuplicatedCode")
    override suspend fun fetchPromotionListing(
        promotionId: String,
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?,
        nextPromotionData: NextPromotionData?
    ): PagingDataResult<ListingData, PromotionListingData> {

        val pagingConfig = PagingConfig(pageSize = 30)
        val offset = MutableStateFlow(value = PromotionListingData.EMPTY)
        val pager = Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                PagingSource(
                    backendCall = { page ->
                        val queryMap = buildQueryMap(page, sort, filters, category, pagingConfig.pageSize)
                        val response = apiService.fetchPromotionInfo(promotionId, queryMap)
                        offset.emit(mapper.getPromotionDataByResponse(response.payload))
                        mapper.mapPromotionsToPagingResponse(response.payload, nextPromotionData)
                    },
                    mappingCall = { response ->

                        //Update the product list with the loaded products
                        productListService.updateProductsList(
                            items = response.items.filterIsInstance<ListingData.ProductData>(),
                            analyticsListId = response.analyticsListId.orEmpty(),
                            analyticsListName = response.analyticsListName.orEmpty()
                        )

                        response.items
                    }
                )
            }
        )

        return PagingDataResult(pagedList = pager.flow, extras = offset)
    }

    override suspend fun fetchPromotionFilters(
        promotionId: String,
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent> {
        // Same one-item probe, but the filters and the count are read from response.payload.
        val queryMap = buildQueryMap(1, null, filters, category, 1)
        return handleRequest(
            requestFunc = {
                return@handleRequest apiService.fetchPromotionInfo(promotionId, queryMap)
            },
            convertRsp = { it ->
                val filters = it.payload.filters?.asLocalModel() ?: Filters.EMPTY
                return@handleRequest FiltersContent(filters, it.payload.count)
            }
        )
    }

    /**
     * handleRequest fetches the promotion cart and mapper.mapPromotionCart turns it into content
     * sections.
     */
    override suspend fun getPromotionCart(promotionId: String): Resource<List<ContentSection>> = handleRequest(
        requestFunc = { apiService.fetchPromotionCart(promotionId) },
        convertRsp = { mapper.mapPromotionCart(it) }
    )

    /**
     * Builds a string map of query parameters. Example: page 2, itemsPerPage 30, a filter "brand"
     * whose values are [a unselected, b selected], sort price/asc and category "x" give page=2,
     * itemsPerPage=30, filter[brand][1]=b, sort[price]=asc, category=x.
     */
    private fun buildQueryMap(
        page: Int,
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?,
        itemsPerPage: Int
    ) = mutableMapOf<String, String>().apply {

        // page and itemsPerPage are always present, even when nothing else is set.
        this["page"] = page.toString()
        this["itemsPerPage"] = itemsPerPage.toString()

        // isNullOrEmpty smart-casts filters to non-null, so forEach runs only on a real, non-empty
        // array.
        if (!filters.isNullOrEmpty()) {
            filters.forEach { filterItem ->
                filterItem.values.forEachIndexed valueFor@{ index, values ->
                    if (!values.isSelected) return@valueFor
                    // The index is the value's position among all of the item's values, selected
                    // or not, so keys can skip numbers, like [1] alone above. Two FilterItems with
                    // the same code write to the same keys, and the later one wins.
                    this["filter[" + filterItem.code + "][${index}]"] = values.code
                }
            }
        }

        // With no sort, no sort key is sent at all.
        if (sort != null) {
            // Only one sort field goes out per request, with its direction as the value.
            this["sort" + "[" + sort.field + "]"] = sort.direction
        }

        // Null, empty and whitespace-only categories are all left out of the query.
        if (category.isNullOrBlank().not()) {
            // category cannot be null here, so toString gives back the string itself.
            this["category"] = category.toString()
        }
    }
}
