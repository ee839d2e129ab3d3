/*
 * Holds one page of a promotion's product listing, bundling the products with optional recipes,
 * categories, banners, sort options and filters, with paging described by page, itemsPerPage,
 * pages and count.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.ListingBanner
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.PromotionBanner
import ro.pelvibex.app.data.models.local.PromotionCategory
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe

/**
 * Only items, the four paging numbers and the startsAt, endsAt and interval strings are non-null;
 * every other field may be absent.
 */
data class PromotionListingResponse (
	val items: List<Product>,
	val recipes: List<Recipe>?,
	val categories: List<PromotionCategory>?,
	val name: String?,
	val code: String?,
	val page: Int,
	val itemsPerPage: Int,
	val pages: Int,
	val count: Int,
	val descriptionHtml: String?,
	val startsAt: String,
	val endsAt: String,
	val interval: String,
	val mainBanner: PromotionBanner?,
	val listingBanner: PromotionBanner?,
	val banners: List<ListingBanner>?,
	val orderBy: List<Sort>?,
	val filters: FiltersDTO?,
	val analyticsListId: String?,
	val analyticsListName: String?,
	val datesLong: String?
)
