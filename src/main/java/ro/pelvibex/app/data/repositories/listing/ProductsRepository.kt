/*
 * Contract for product data: paged category, history and favorite listings, favorite toggling and
 * stored favorite codes, quantity variants and listing filters. The category listing and the
 * filter lookup take the same slug, sort and filter arguments.
 */
package ro.pelvibex.app.data.repositories.listing

import kotlinx.coroutines.flow.Flow
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.FiltersContent
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.MultipleQuantityVariants
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.remote.config.Resource

interface ProductsRepository {

    /**
     * The second type argument is ProductListingData here. The history and favorites listings use
     * Unit instead.
     */
    fun fetchProductListing(
        slug: String,
        sort: Sort?,
        filter: Array<FilterItem>?
    ): PagingDataResult<ListingData, ProductListingData>

    fun fetchHistoryListing(): PagingDataResult<ListingData, Unit>

    fun fetchFavoriteProducts(): PagingDataResult<ListingData, Unit>

    suspend fun updateProductToFavorite(variantCode: String, isFavorite: Boolean): Resource<Unit>

    suspend fun fetchProductQuantityVariants(
        tokenValue: String,
        variantCode: String
    ): Resource<MultipleQuantityVariants>

    /**
     * The emitted list is nullable as well as its elements' container being a Flow, so callers
     * must handle a null emission.
     */
    fun loadFavoriteCodes(): Flow<List<FavoriteCode>?>

    suspend fun deleteAllFavoriteCodes()

    suspend fun getFiltersForProductListing(
        slug: String,
        sort: Sort?,
        filter: Array<FilterItem>?
    ): Resource<FiltersContent?>
}
