/*
 * Passes a recipe to the view model to navigate to that recipe's ingredients.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.recipes.Recipe

internal class RecipeIngredientsNavigator(private val fragment: NewPromotionsFragment) {
    fun openRecipeIngredients(recipe: Recipe) {
        fragment.viewModel.navigateToRecipeIngredients(recipe)
    }
}
