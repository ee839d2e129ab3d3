/*
 * Exposes RecipeViewModel.navigateToQuantityVariants as a (Product, Boolean) function value, with
 * the same shape as AddToCartInputReference but leading to the quantity variants navigation.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product

class QuantityVariantsReference(
    private val model: RecipeViewModel
) : (Product, Boolean) -> Unit {

    override fun invoke(product: Product, forReplacingProduct: Boolean) {
        navigateToQuantityVariants(
            product = product,
            forReplacingProduct = forReplacingProduct
        )
    }

    private fun navigateToQuantityVariants(product: Product, forReplacingProduct: Boolean) {
        // forReplacingProduct is passed on unchanged as isGenius.
        model.navigateToQuantityVariants(
            product = product,
            isGenius = forReplacingProduct,
        )
    }
}
