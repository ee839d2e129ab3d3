/*
 * Groups an id with one SeoDataDTO, one HeroDataDTO and a list of RecipesSlotDTO entries.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class LandingScreenRecipesDTO(
    val id: Int,
    val seo: SeoDataDTO,
    val hero: HeroDataDTO,
    val slots: List<RecipesSlotDTO>
)
