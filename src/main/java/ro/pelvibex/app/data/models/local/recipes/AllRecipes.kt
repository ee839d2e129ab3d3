/*
 * Pairs a list of Recipe items with a title in one immutable value.
 */
package ro.pelvibex.app.data.models.local.recipes

data class AllRecipes(
    val recipes: List<Recipe>,
    val title: String
)
