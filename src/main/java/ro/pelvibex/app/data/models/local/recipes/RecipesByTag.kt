/*
 * Pairs a list of Recipe values with the single Tag they belong to.
 */
package ro.pelvibex.app.data.models.local.recipes

data class RecipesByTag(
    val recipes: List<Recipe>,
    val tag: Tag,
)
