/*
 * Wraps one block of recipe list data together with a type string.
 */
package ro.pelvibex.app.data.models.remote

data class RecipesSlotDTO(
    val type: String,
    val data: RecipesDataDTO
)
