/*
 * Wraps RecipeIngredientsViewModel.onAddToCart as a one-argument function value; invoking it
 * passes the product on unchanged, with no filtering and no state of its own.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel

class AddToCartReference(
    private val model: RecipeIngredientsViewModel
) : (Product) -> Unit {

    override fun invoke(product: Product) {
        addToCart(
            product = product
        )
    }

    private fun addToCart(product: Product) {
        model.onAddToCart(
            product = product,
        )
    }
}
