/*
 * Wraps exactly one LandingScreenRecipesDTO under a data property, adding one level of nesting
 * above it.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class LandingScreenRecipesDataDTO(
    val data: LandingScreenRecipesDTO
)
