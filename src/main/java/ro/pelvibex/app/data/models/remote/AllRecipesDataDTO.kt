/*
 * Holds an AllRecipesDTO nested one level down under a non-null data field.
 */
package ro.pelvibex.app.data.models.remote

data class AllRecipesDataDTO(
    val data: AllRecipesDTO
)
