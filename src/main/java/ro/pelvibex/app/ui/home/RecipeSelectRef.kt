/*
 * Forwards a selected recipe to the home view model's selection handler.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.recipes.Recipe

class RecipeSelectRef(private val receiver: HomeViewModel) {

    fun onRecipeSelected2(recipe: Recipe) = receiver.onRecipeSelected(recipe)
}
