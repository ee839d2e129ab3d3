/*
 * Pairs a type string with one RecipesDataDTO payload.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipesSlotDTO(val type: String, val data: RecipesDataDTO)
