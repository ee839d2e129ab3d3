/*
 * Navigation events from a recipe detail screen: go back, more by slug, a banner promotion or its
 * tooltip, a product page, quantity-variant input or add-to-cart input.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Product

sealed class NavRecipeDetails {
    class ToMore(val slug: String) : NavRecipeDetails()
    data object ToPreviousScreen : NavRecipeDetails()
    class ToPromotion(val banner: BannerUI) : NavRecipeDetails()
    class ToPromotionTooltip(val banner: BannerUI) : NavRecipeDetails()
    class ToProductPage(val product: Product) : NavRecipeDetails()
    /**
     * Both input events carry the isGenius flag along with the product.
     */
    class ToQuantityVariantsInput(val product: Product, val isGenius: Boolean) : NavRecipeDetails()
    class ToAddToCartInput(val product: Product, val isGenius: Boolean) : NavRecipeDetails()
}
