/*
 * Sealed set of navigation requests that the product listing screen can emit, each case carrying
 * what its destination needs. These are sort options, filters with the category slug, or a product
 * slug with an optional variant code. Other cases carry a link, sibling categories with a parent
 * name, or a product with the user's genius flag for quantity or add-to-cart input.
 */
package ro.pelvibex.app.ui.products.listing

import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sibling
import ro.pelvibex.app.data.models.local.Sort

sealed class NavProductsListing {

	class ToSortDialog(val sortBy: List<Sort>) : NavProductsListing()

	class ToFilterFragment(
		val slug: String,
		val filters: Filters,
	) : NavProductsListing()

	class ToProductDetails(
		val slug: String,
		val variantCode: String?,
	) : NavProductsListing()

	class ToSimilarProducts(val slug: String) : NavProductsListing()
	class ToDeeplink(val url: String?) : NavProductsListing()

	class ToSiblingsDialog(val siblings: Array<Sibling>, val parentCategoryName: String?) : NavProductsListing()
	class ToQuantityVariants(val isGeniusUser: Boolean, val item: Product) : NavProductsListing()
	class ToAddToCartInput(val isGeniusUser: Boolean, val item: Product) : NavProductsListing()
}
