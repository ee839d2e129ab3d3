/*
 * Callback that passes a product and a boolean flag, in order, to the cart view model's
 * navigateToQuantityVariants.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.Product

internal class QuantityVariantsAction(private val fragment: CartFragment) : Function2<Product, Boolean, Unit> {
    override fun invoke(product: Product, p2: Boolean) {
        fragment.cartViewModel.navigateToQuantityVariants(product, p2)
    }
}
