/*
 * Passes a recipe to the view model to navigate to the recipe.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.recipes.Recipe

internal class RecipeNavigator(private val fragment: NewPromotionsFragment) {
    fun openRecipe(recipe: Recipe) {
        fragment.viewModel.navigateToRecipe(recipe)
    }
}
