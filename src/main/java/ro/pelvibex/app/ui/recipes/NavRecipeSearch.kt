/*
 * Closed set of navigation targets from recipe search: a sort list, a recipe's ingredients, a
 * recipe URL, or back.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe

sealed class NavRecipeSearch {
    data class ToSort(val sort: List<Sort>) : NavRecipeSearch()
    class ToIngredients(val recipe: Recipe) : NavRecipeSearch()
    class ToRecipe(val url: String) : NavRecipeSearch()
    data object ToPreviousScreen : NavRecipeSearch()
}
