/*
 * Passes a product and a boolean flag to the fragment's view model, which navigates to add-to-cart
 * input.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.Product

internal class AddToCartInputLambda(private val fragment: ProductPageFragment) : (Product, Boolean) -> Unit {

    override fun invoke(p1: Product, p2: Boolean) {
        fragment.viewModel.navigateToAddToCartInput(p1, p2)
    }
}
