/*
 * Passes a selected recipe straight to the product page view model's onRecipeSelected.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.recipes.Recipe

class RecipeSelectionHandler(
    private val viewModel: ProductPageViewModel
) {
    fun selectRecipe(recipe: Recipe) {
        viewModel.onRecipeSelected(recipe)
    }
}
