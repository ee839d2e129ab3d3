/*
 * Groups a recipes landing screen's optional SEO data, hero content and recipe slots.
 */
package ro.pelvibex.app.data.models.local.recipes

data class LandingScreenRecipes(
    val id: Int,
    val seo: SeoData?,
    val hero: HeroData,
    val slots: List<RecipesSlot>,
)
