/*
 * Combines metadata, a title and recipes; link is nullable and may be absent.
 */
package ro.pelvibex.app.data.models.local.recipes

data class RecipesData(
    val metadata: MetaData,
    val title: String,
    val recipes: List<Recipe>,
    val link: LinkData?,
)
