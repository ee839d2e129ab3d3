/*
 * Label and slug with an optional image; unlike RecipeTag, carries no id.
 */
package ro.pelvibex.app.data.models.local.recipes

data class Tag(
    val label: String,
    val slug: String,
    val image: ImageModel?,
)
