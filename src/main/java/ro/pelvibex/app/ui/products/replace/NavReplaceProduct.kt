/*
 * Sealed set of navigation events from the replace-product screen, each subclass holding the
 * values handed to its target, so a when over them can be exhaustive.
 */
package ro.pelvibex.app.ui.products.replace

import ro.pelvibex.app.data.models.local.Product

sealed class NavReplaceProduct {
    class ToPromotion(val code: String?) : NavReplaceProduct()
    class ToProductDetails(val slug: String, val variantCode: String?, val replacementVariant: String?) : NavReplaceProduct()
    class ToSimilarProducts(val slug: String) : NavReplaceProduct()
    class ToAddToCartInput(val isGeniusUser: Boolean, val item: Product) : NavReplaceProduct()
}
