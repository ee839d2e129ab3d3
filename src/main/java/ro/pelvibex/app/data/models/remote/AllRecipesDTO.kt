/*
 * Recipes page payload holding an id, SEO and hero data, and slots.
 */
package ro.pelvibex.app.data.models.remote

data class AllRecipesDTO(
    val id: Int,
    val seo: SeoDataDTO,
    val hero: HeroDataDTO,
    val slots: List<RecipesSlotDTO>
)
