/*
 * Lists the navigation events the similar-products screen can request. Each class carries the
 * arguments its destination needs, so a handler can branch on the sealed type with an exhaustive
 * when.
 */
package ro.pelvibex.app.ui.products.similar

import ro.pelvibex.app.data.models.local.Product

sealed class NavSimilarProducts {
    class ToSimilarProducts(val slug: String) : NavSimilarProducts()
    class ToProductDetails(val slug: String, val variantCode: String?) : NavSimilarProducts()
    class ToPromotion(val link: String?) : NavSimilarProducts()
    class ToQuantityVariants(val isGeniusUser: Boolean, val item: Product) : NavSimilarProducts()
    class ToAddToCartInput(val isGeniusUser: Boolean, val item: Product) : NavSimilarProducts()
}
