/*
 * Wraps one RecipesByTag value under a single data field.
 */
package ro.pelvibex.app.data.models.local.recipes

data class RecipesByTagData(
    val data: RecipesByTag,
)
