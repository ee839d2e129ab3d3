/*
 * Navigation events from the all-recipes screen: two argument-free data objects, and three classes
 * carrying a recipe or a URL.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.recipes.Recipe

sealed class NavAllRecipes {
    data object ToSearch : NavAllRecipes()
    data object ToPreviousScreen : NavAllRecipes()
    class ToIngredients(val recipe: Recipe) : NavAllRecipes()
    class ToRecipe(val url: String) : NavAllRecipes()
    class ToMoreRecipes(val url: String) : NavAllRecipes()
}
