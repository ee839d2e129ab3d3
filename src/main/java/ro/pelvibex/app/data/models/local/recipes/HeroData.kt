/*
 * Gathers a hero entry's id, title, description, image and RecipeTag list together.
 */
package ro.pelvibex.app.data.models.local.recipes

data class HeroData(
    val id: Int,
    val title: String,
    val description: String,
    val image: HeroImage,
    val tags: List<RecipeTag>
)
