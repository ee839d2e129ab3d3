/*
 * Groups an integer id with a label and a slug, all non-null.
 */
package ro.pelvibex.app.data.models.local.recipes

data class RecipeTag(
    val id: Int,
    val label: String,
    val slug: String,
)
