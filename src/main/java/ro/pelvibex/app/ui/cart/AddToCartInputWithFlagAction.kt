/*
 * Two-argument callback that passes a product and a boolean flag, in order, to the cart view
 * model's navigateToAddToCartInput.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.Product

internal class AddToCartInputWithFlagAction(private val fragment: CartFragment) : Function2<Product, Boolean, Unit> {
    override fun invoke(item: Product, p2: Boolean) {
        fragment.cartViewModel.navigateToAddToCartInput(item, p2)
    }
}
