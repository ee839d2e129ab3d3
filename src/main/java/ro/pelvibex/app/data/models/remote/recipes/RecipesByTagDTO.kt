/*
 * Pairs a list of RecipeDTO entries with a single TagDTO.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipesByTagDTO(val recipes: List<RecipeDTO>, val tag: TagDTO)
