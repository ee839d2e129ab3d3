/*
 * Callback that passes a product to the fragment's view model to update it in the cart.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.Product

internal class UpdateCartLambda(private val fragment: ProductPageFragment) : (Product) -> Unit {

    override fun invoke(p1: Product) {
        fragment.viewModel.updateProductToCart(p1)
    }
}
