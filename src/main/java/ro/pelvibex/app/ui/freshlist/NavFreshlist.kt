/*
 * Lists the navigation events the fresh-list screen can emit, one subclass per destination, each
 * carrying only the values that destination needs; because the class is sealed, a when over it can
 * cover every case without an else branch.
 */
package ro.pelvibex.app.ui.freshlist

import ro.pelvibex.app.data.models.local.Product

sealed class NavFreshlist {
    class ToProductDetails(val slug: String, val variantCode: String?) : NavFreshlist()
    class ToSimilarProducts(val slug: String) : NavFreshlist()
    class ToLogin(val loginScopes: List<String>) : NavFreshlist()
    class ToQuantityVariants(val isGeniusUser: Boolean, val item: Product) : NavFreshlist()
    class ToAddToCartInput(val isGeniusUser: Boolean, val item: Product) : NavFreshlist()
    class ToPromotion(val url: String?) : NavFreshlist()
    object ToCookiesModal : NavFreshlist()
}
