/*
 * Defines the navigation targets a custom listing screen can request, each subclass carrying its
 * own arguments; because the class is sealed, a when over it can be exhaustive.
 */
package ro.pelvibex.app.ui.promotions.listing

import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort

sealed class NavCustomListing {
    class ToAddToCartInput(val isGeniusUser: Boolean, val item: Product, val variantCode: String) : NavCustomListing()
    class ToFilterFragment(val filterType: String, val slug: String, val filters: Array<FilterItem>) : NavCustomListing()
    class ToSimilarProducts(val slug: String) : NavCustomListing()
    class ToQuantityVariants(val isGeniusUser: Boolean, val item: Product) : NavCustomListing()
    class ToSortDialog(val sortBy: List<Sort>) : NavCustomListing()
    /**
     * Here variantCode is nullable, unlike in ToAddToCartInput.
     */
    class ToProductDetails(val slug: String, val variantCode: String?) : NavCustomListing()
}
