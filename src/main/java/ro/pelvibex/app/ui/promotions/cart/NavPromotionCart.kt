/*
 * Lists the navigation requests the promotion cart screen handles: dialog targets carry the
 * product and genius flag, and page targets carry a slug or deeplink URL.
 */
package ro.pelvibex.app.ui.promotions.cart

import ro.pelvibex.app.data.models.local.Product

sealed class NavPromotionCart {
    class ToAddToCartInput(val isGeniusUser : Boolean, val item : Product) : NavPromotionCart()
    class ToQuantityVariants(val isGeniusUser : Boolean, val item : Product) : NavPromotionCart()
    class ToProductDetails(val slug : String) : NavPromotionCart()
    class ToSimilarProducts(val slug : String) : NavPromotionCart()
    class ToDeeplink(val url: String?) : NavPromotionCart()
}
