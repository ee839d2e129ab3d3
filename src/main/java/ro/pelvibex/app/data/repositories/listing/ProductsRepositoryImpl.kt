/*
 * Builds paged product listings (category/search, browsing history, favorites) and one-shot filter
 * and quantity-variant requests over ApiService, and mirrors the user's favorite variant codes in
 * FavoriteCodeDao. In each pager, the PagingSource's backendCall fetches a page, reads the
 * account's genius-price flag and maps the response. Its mappingCall then hands the page's
 * products to ProductListService with analytics list identifiers before returning the items.
 * Favorite toggles touch the local DAO only after the server call succeeds, or reports not-found
 * on removal. loadFavoriteCodes hides the local codes whenever no token is stored.
 */
package ro.pelvibex.app.data.repositories.listing

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.FiltersContent
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.MultipleQuantityVariants
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.remote.AddToFavoriteRequest
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.products.ProductListService
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.dao.AccountDao
import ro.pelvibex.app.data.sources.local.dao.FavoriteCodeDao
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.paging.PagingSource
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class ProductsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val mapper: ProductListingRepositoryMapper,
    private val favoriteCodeDao: FavoriteCodeDao,
    private val tokenStorageService: TokenStorageService,
    private val productListService: ProductListService,
    private val accountDao: AccountDao,
) : ProductsRepository {

    companion object {
        /**
         * Shared by all three pagers and sent as itemsPerPage, so server page size and Paging page
         * size always match.
         */
        private const val PAGE_SIZE = 30
    }

    override fun fetchProductListing(
        slug: String,
        sort: Sort?,
        filters: Array<FilterItem>?
    ): PagingDataResult<ListingData, ProductListingData> {
        val pagingConfig = PagingConfig(pageSize = PAGE_SIZE)
        // Starts as EMPTY and is overwritten with the listing data of every page fetched, so it
        // reflects the most recently loaded page rather than the first one.
        val listingState = MutableStateFlow(ProductListingData.EMPTY)

        val pager = Pager(config = pagingConfig) {
            // Runs once per page load: the listing state is emitted before mapping, and the genius
            // flag is reread from AccountDao each time, so a change to the account shows up on the
            // next page loaded.
            PagingSource(
                backendCall = { page ->
                    val queryParams = buildQueryParams(page, pagingConfig.pageSize, sort, filters)
                    val response = apiService.getProductsListing(
                        slug = slug,
                        queries = queryParams
                    )
                    listingState.emit(mapper.getListingDataByResponse(response))
                    val state = accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false
                    mapper.mapToPagingResponse(isGenius = state, serverResponse = response)
                },
                mappingCall = { response ->
                    productListService.updateProductsList(
                        items = response.items.filterIsInstance<ListingData.ProductData>(),
                        analyticsListId = response.analyticsListId.orEmpty(),
                        analyticsListName = response.analyticsListName.orEmpty()
                    )

                    response.items
                }
            )
        }
        // Collectors of the state flow see EMPTY until the pager has loaded its first page.
        return PagingDataResult(pager.flow, listingState)
    }

    override suspend fun getFiltersForProductListing(
        slug: String,
        sort: Sort?,
        filter: Array<FilterItem>?
    ): Resource<FiltersContent?> {
        // Page 1 with one item per page, since only payload.filters and payload.count are used
        // below; sort and filters still go in so the count matches the current selection.
        val queryParams = buildQueryParams(1, 1, sort, filter)

        return handleRequest(
            requestFunc = {
                apiService.getProductsListing(
                    slug = slug,
                    queries = queryParams
                )
            },
            convertRsp = { response ->
                val payload = response.payload

                val localFilter = payload.filters?.asLocalModel()
                localFilter?.let {
                    // When the payload has no filters, convertRsp yields null instead of a
                    // FiltersContent.
                    FiltersContent(
                        filters = it,
                        count = payload.count
                    )
                }
            }
        )
    }

    override fun fetchHistoryListing(): PagingDataResult<ListingData, Unit> {
        val pagingConfig = PagingConfig(pageSize = PAGE_SIZE)
        val pager = Pager(config = pagingConfig) {
            PagingSource(
                backendCall = { page ->
                    val response = apiService.getHistoryListing(page, pagingConfig.pageSize)
                    val state = accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false
                    mapper.mapToPagingResponse(isGenius = state, serverResponse = response)
                },
                mappingCall = { response ->
                    productListService.updateProductsList(
                        items = response.items.filterIsInstance<ListingData.ProductData>(),
                        analyticsListId = PageType.MY_FRESHLIST.displayName,
                        analyticsListName = PageType.MY_FRESHLIST.displayName
                    )

                    response.items
                }
            )
        }
        // History listings carry no extra listing state, so a fixed Unit state flow is returned.
        return PagingDataResult(pager.flow, MutableStateFlow(Unit))
    }

    override fun fetchFavoriteProducts(): PagingDataResult<ListingData, Unit> {
        val pagingConfig = PagingConfig(pageSize = PAGE_SIZE)
        val pager = Pager(config = pagingConfig) {
            PagingSource(
                backendCall = { page ->
                    val response = apiService.getFavoriteListing(page, pagingConfig.pageSize)
                    favoriteCodeDao.refreshList(response.items.map {
                        // Each page fetched passes its items' variant codes to refreshList, so the
                        // local favorites table follows the pages as they load.
                        FavoriteCode(
                            it.variantCode
                        )
                    })
                    val state = accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false
                    mapper.mapToPagingResponse(isGenius = state, serverResponse = response)
                },
                mappingCall = { response ->
                    productListService.updateProductsList(
                        items = response.items.filterIsInstance<ListingData.ProductData>(),
                        analyticsListId = PageType.FAVORITES.displayName,
                        analyticsListName = PageType.FAVORITES.displayName
                    )

                    response.items
                }
            )
        }
        // As with history, favorites expose only the paged items and a fixed Unit state.
        return PagingDataResult(pager.flow, MutableStateFlow(Unit))
    }

    override suspend fun updateProductToFavorite(
        variantCode: String,
        isFavorite: Boolean
    ): Resource<Unit> {
        // isFavorite is the current state, so true removes the product and false adds it; for
        // example, tapping an already favorited item sends a removal request.
        return if (isFavorite) removeFromFavorites(variantCode)
        else addToFavorites(variantCode)
    }

    override suspend fun fetchProductQuantityVariants(
        productCode: String,
        productVariantCode: String
    ): Resource<MultipleQuantityVariants> {
        // The product code is sent as the tokenValue argument, alongside the variant code.
        return handleRequest(
            requestFunc = {
                apiService.getMultipleQuantity(
                    tokenValue = productCode,
                    variantCode = productVariantCode
                )
            },
            convertRsp = {
                mapper.mapQuantityVariants(it)
            }
        )
    }

    override suspend fun deleteAllFavoriteCodes() {
        favoriteCodeDao.deleteAll()
    }

    // Emits null while no user token is stored.
    override fun loadFavoriteCodes(): Flow<List<FavoriteCode>?> {
        return flow {
            emitAll(favoriteCodeDao.loadAllItems().map {
                // The token is checked on every emission of the DAO flow, not once at collection
                // time, so after logout the next table change emits null even though the rows
                // remain.
                if (tokenStorageService.getToken() != null) it
                else null
            })
        }
    }

    private suspend fun addToFavorites(variantCode: String): Resource<Unit> {
        val response = handleRequest {
            apiService.addProductToFavorite(request = AddToFavoriteRequest(variantCode = variantCode))
        }

        // The local insert runs only on success, so a failed request leaves the local favorites
        // unchanged and the UI state stays consistent with the server.
        if (response is Resource.Success) {
            favoriteCodeDao.insertItem(FavoriteCode(variantCode))
        }

        return response.toUnitResponse()
    }

    private suspend fun removeFromFavorites(variantCode: String): Resource<Unit> {
        val response = handleRequest {
            apiService.removeProductFromFavorite(variantCode = variantCode)
        }

        // A not-found reply means the server no longer holds this favorite, so the local code is
        // removed as well and the caller gets Success instead of an error.
        if (response is Resource.Error.NotFoundError) {
            favoriteCodeDao.deleteCode(variantCode)
            return Resource.Success(Unit)
        }

        if (response is Resource.Success) {
            // Other errors leave the local code in place and are passed through unchanged.
            favoriteCodeDao.deleteCode(variantCode)
        }

        return response.toUnitResponse()
    }

    private fun buildQueryParams(
        page: Int,
        size: Int,
        sort: Sort?,
        filters: Array<FilterItem>?
    ): Map<String, String> {
        return mutableMapOf<String, String>().also { map ->
            map["page"] = page.toString()
            // Keys follow a bracketed query syntax; for example, sort field price with direction
            // asc adds sort[price]=asc.
            map["itemsPerPage"] = size.toString()

            sort?.let { map["sort[${it.field}]"] = it.direction }

            filters?.let {
                for (filterItem in it) {
                    // index is the value's position in the full values list, not among selected
                    // ones: filter code brand with values [x unselected, y selected] gives
                    // filter[brand][1]=y. Filter items sharing a code write the same keys, so the
                    // later one wins.
                    filterItem.values.forEachIndexed { index, filterValueItem ->
                        if (filterValueItem.isSelected)
                            map["filter[${filterItem.code}][$index]"] = filterValueItem.code
                    }
                }
            }
        }
    }
}
