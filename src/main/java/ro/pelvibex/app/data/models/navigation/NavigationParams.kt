/*
 * Sealed set of navigation arguments; the product-details case requires a product, variant code
 * and carousel title.
 */
package ro.pelvibex.app.data.models.navigation

import ro.pelvibex.app.data.models.local.Product

sealed class NavigationParams {
    class ToProductDetailsParams(
        val product: Product,
        val variantCode: String,
        val carouselTitle: String,
    ) : NavigationParams()
}
