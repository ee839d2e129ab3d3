/*
 * Callback that passes a product to the cart view model's updateProductToFavorite.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.Product

internal class FavoriteProductAction(private val fragment: CartFragment) : Function1<Product, Unit> {
    override fun invoke(item: Product) {
        fragment.cartViewModel.updateProductToFavorite(item)
    }
}
