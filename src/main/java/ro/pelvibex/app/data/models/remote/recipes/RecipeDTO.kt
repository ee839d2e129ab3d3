/*
 * Holds one remotely received recipe, with its timings, optional prices, image, label and banner,
 * its ingredients and the analytics list identifiers.
 */
package ro.pelvibex.app.data.models.remote.recipes

import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto

/**
 * As a data class, equals and copy cover every constructor field, including the ingredients list.
 */
data class RecipeDTO(
    val id: Int,
    val title: String,
    val cookingTime: Int,
    val preparationTime: Int,
    val slug: String,
    val pricePerPortion: String?,
    val originalPricePerPortion: String?,
    val ingredients: List<IngredientsDTO>,
    val thumbnailImage: RecipeImageDTO?,
    val label: LabelDataDTO?,
    val currency: String,
    val totalTime: Int,
    val servings: Int,
    val banner: PromotionBannerDto?,
    val analyticsListName: String,
    val analyticsListId: String,
)
