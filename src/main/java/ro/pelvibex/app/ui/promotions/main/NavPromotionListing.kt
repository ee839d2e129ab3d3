/*
 * Defines a closed set of navigation requests, each subclass holding only the arguments its
 * destination needs. Because the class is sealed, a `when` over it can cover every case without an
 * else branch.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe

sealed class NavPromotionListing {

    class ToAddToCartInput(
        val isGeniusUser: Boolean,
        val item: Product,
        val variantCode: String
    ) : NavPromotionListing()

    class ToQuantityVariants(
        val isGeniusUser: Boolean,
        val item: Product
    ) : NavPromotionListing()

    class ToFilterFragment(val filterType: String, val slug: String, val filters: Array<FilterItem>) :
        NavPromotionListing()

    /**
     * The url may be null, so any handler must decide what to do when it is missing.
     */
    class ToDeeplink(
        val url: String?
    ) : NavPromotionListing()

    /**
     * Here variantCode may be null, unlike in ToAddToCartInput, where it is required.
     */
    class ToProductDetails(
        val slug: String,
        val variantCode: String?
    ) : NavPromotionListing()

    class ToRecipe(val recipe: Recipe) : NavPromotionListing()

    class ToRecipeIngredients(val recipe: Recipe) : NavPromotionListing()

    class ToSortDialog(
        val sortBy: List<Sort>
    ) : NavPromotionListing()

    class ToSimilarProducts(
        val slug: String
    ) : NavPromotionListing()
}
