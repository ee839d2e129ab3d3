/*
 * Defines a sealed set of navigation targets, one subclass per destination, each holding the
 * arguments that destination needs. Because the hierarchy is sealed, a `when` over a
 * NavProductDetails value can cover every case without an else branch.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams

sealed class NavProductDetails {
    /**
     * Unlike ToAddToCartInput, this target starts from ProductDetails and also carries the chosen
     * quantity and variant code.
     */
    class ToAddToCartInputForCurrent(
        val item: ProductDetails,
        val quantity: Int,
        val variantCode: String,
        val isGeniusUser: Boolean
    ) : NavProductDetails()

    class ToAddToCartInput(val isGeniusUser: Boolean, val item: Product) : NavProductDetails()

    class ToQuantityVariantsFromCarousel(val isGeniusUser: Boolean, val item: Product) : NavProductDetails()

    class ToQuantityVariants(val isGeniusUser: Boolean, val item: ProductDetails) : NavProductDetails()

    /**
     * Declared as an object because this destination needs no arguments, so one shared instance
     * serves every use.
     */
    object ToAddAddressDialog : NavProductDetails()

    class ToProductCategory(val slug: String) : NavProductDetails()

    class ToProductDetails(val navParams: NavigationParams.ToProductDetailsParams) : NavProductDetails()
    class ToSimilarProducts(val slug: String) : NavProductDetails()

    class ToIngredients(val recipe: Recipe) : NavProductDetails()

    class ToSearchResults(val phrase: String, val filters: Array<FilterItem>) : NavProductDetails()

    /**
     * The code may be null, so receivers must handle a missing promotion code.
     */
    class ToPromotion(val code: String?) : NavProductDetails()

    class ToDeliveryInstruction(val orderItemId: Long, val comment: String) : NavProductDetails()

    class ToImageFullScreen(val position: Int) : NavProductDetails()

    /**
     * The url may be null.
     */
    class ToDeeplink(val url: String?) : NavProductDetails()
}
