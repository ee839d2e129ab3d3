/*
 * Wraps one RecipesByTagDTO under a single data field and adds nothing else.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipesByTagDataDTO(val data: RecipesByTagDTO)
