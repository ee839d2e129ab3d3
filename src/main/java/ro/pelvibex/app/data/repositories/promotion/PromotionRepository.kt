/*
 * Declares the suspend data contract behind promotion listing screens, with listing and filter
 * calls paired for each kind: promotion and custom (both keyed by code), save-me and new products.
 * Listing calls return a PagingDataResult of ListingData and PromotionListingData. Filter calls
 * return a Resource of FiltersContent and take the same filters and category as their listing, so
 * both can be queried with matching criteria.
 */
package ro.pelvibex.app.data.repositories.promotion

import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.FiltersContent
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Promotion
import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.ui.promotions.listing.NextPromotionData

interface PromotionRepository {
    /**
     * Only this listing call accepts a NextPromotionData, and it may be null.
     */
    suspend fun fetchPromotionListing(
        code: String,
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?,
        nextPromotionData: NextPromotionData?
    ): PagingDataResult<ListingData, PromotionListingData>

    suspend fun fetchPromotionFilters(
        code: String,
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent>


    suspend fun fetchSaveMeListing(
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?
    ): PagingDataResult<ListingData, PromotionListingData>

    suspend fun fetchSaveMeFilters(
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent>

    suspend fun fetchNewProductsListing(
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?
    ): PagingDataResult<ListingData, PromotionListingData>

    suspend fun fetchNewProductsFilters(
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent>

    suspend fun fetchCustomListing(
        code: String,
        sort: Sort?,
        filters: Array<FilterItem>?,
        category: String?
    ): PagingDataResult<ListingData, PromotionListingData>

    suspend fun fetchCustomFilters(
        code: String,
        filters: Array<FilterItem>?,
        category: String?
    ): Resource<FiltersContent>

    /**
     * The list element type is nullable, so callers must handle null entries inside a successful
     * result.
     */
    suspend fun fetchPromotions(): Resource<List<Promotion?>>
    /**
     * Unlike the other calls, this one is keyed by a token value and yields ContentSection entries
     * rather than listing data.
     */
    suspend fun getPromotionCart(tokenValue: String): Resource<List<ContentSection>>
}
