/*
 * Groups a titled list of recipes with required metadata and an optional link.
 */
package ro.pelvibex.app.data.models.remote

data class RecipesDataDTO(
    val metadata: MetaDataDTO,
    val title: String,
    val recipes: List<RecipeDTO>,
    val link: LinkDataDTO?
)
