/*
 * Groups a recipe list with its metadata, a title and a LinkDataDTO, which may be null.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class RecipesDataDTO(
    val metadata: MetaDataDTO,
    val title: String,
    val recipes: List<RecipeDTO>,
    val link: LinkDataDTO?
)
