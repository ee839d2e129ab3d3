/*
 * Adds a recipe to the cart by delegating straight to the product page view model.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.recipes.Recipe

class RecipeAddToCartHandler(
    private val viewModel: ProductPageViewModel
) {
    fun addRecipeToCart(recipe: Recipe) {
        viewModel.onRecipeAddToCart(recipe)
    }
}
