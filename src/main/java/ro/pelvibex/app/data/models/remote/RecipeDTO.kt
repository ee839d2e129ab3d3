/*
 * Holds one recipe as received remotely: integer times and servings, optional string prices with a
 * separate currency string, nested ingredients, and an optional label.
 */
package ro.pelvibex.app.data.models.remote

data class RecipeDTO(
    val id: Int,
    val title: String,
    val cookingTime: Int,
    val preparationTime: Int,
    val slug: String,
    val pricePerPortion: String?,
    val originalPricePerPortion: String?,
    val ingredients: List<IngredientsDTO>,
    val thumbnailImage: String?,
    val label: LabelDataDTO?,
    val currency: String,
    val totalTime: Int,
    val servings: Int,
)
