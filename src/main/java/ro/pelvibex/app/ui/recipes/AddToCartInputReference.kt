/*
 * Exposes RecipeViewModel.navigateToAddToCartInput as a (Product, Boolean) function value, so UI
 * code can start that navigation without holding the view model.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

class AddToCartInputReference(
    private val model: RecipeViewModel
) : (Product, Boolean) -> Unit {

    override fun invoke(product: Product, forReplacingProduct: Boolean) = navigateToAddToCartInput(
        product = product,
        forReplacingProduct = forReplacingProduct,
    )

    private fun navigateToAddToCartInput(product: Product, forReplacingProduct: Boolean) {
        // The Boolean is passed on unchanged as isGenius.
        model.navigateToAddToCartInput(
            product = product,
            isGenius = forReplacingProduct,
        )
    }
}
