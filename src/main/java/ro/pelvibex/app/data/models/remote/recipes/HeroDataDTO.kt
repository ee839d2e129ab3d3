/*
 * Bundles id, title, description, one HeroImageDTO and a list of RecipeTagDTO tags.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class HeroDataDTO(
    val id: Int,
    val title: String,
    val description: String,
    val image: HeroImageDTO,
    val tags: List<RecipeTagDTO>,
)
