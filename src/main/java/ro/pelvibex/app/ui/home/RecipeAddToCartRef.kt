/*
 * Forwards a recipe to the home view model's add-to-cart handler, returning its result.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.recipes.Recipe

class RecipeAddToCartRef(private val receiver: HomeViewModel) {

    fun onRecipeAddToCart2(recipe: Recipe) = receiver.onRecipeAddToCart(recipe)
}
