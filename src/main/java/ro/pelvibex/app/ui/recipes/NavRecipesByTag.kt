/*
 * Closed set of navigation targets from the recipes-by-tag screen: a sort list, a recipe URL,
 * ingredients, all recipes or search.
 */
package ro.pelvibex.app.ui.recipes

import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe

sealed class NavRecipesByTag {
    data class ToSort(val sort: List<Sort>) : NavRecipesByTag()
    class ToRecipe(val url: String) : NavRecipesByTag()
    data object ToAllRecipes : NavRecipesByTag()
    data object ToSearch : NavRecipesByTag()
    class ToIngredients(val recipe: Recipe) : NavRecipesByTag()
}
