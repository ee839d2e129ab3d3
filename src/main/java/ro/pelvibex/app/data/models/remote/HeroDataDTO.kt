/*
 * Holds a hero entry from the server: id, texts, image and tags.
 */
package ro.pelvibex.app.data.models.remote

data class HeroDataDTO(
    val id: Int,
    val title: String,
    val description: String,
    val image: HeroImageDTO,
    val tags: List<RecipeTagDTO>
)
