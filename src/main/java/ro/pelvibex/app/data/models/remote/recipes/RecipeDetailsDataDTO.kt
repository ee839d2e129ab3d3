/*
 * Wraps exactly one RecipeDetailsDTO in a single non-null data field.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipeDetailsDataDTO(
    val data: RecipeDetailsDTO
)
