/*
 * Callback that passes a product unchanged to the cart view model's updateProductToCart.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.Product

internal class UpdateCartProductAction(private val fragment: CartFragment) : Function1<Product, Unit> {
    override fun invoke(item: Product) {
        fragment.cartViewModel.updateProductToCart(item)
    }
}
