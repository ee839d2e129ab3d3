/*
 * Wraps one AllRecipesDTO under a single field named data.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class AllRecipesDataDTO(
    val data: AllRecipesDTO,
)
