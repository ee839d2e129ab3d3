/*
 * Immutable holder for one recipe's full details, grouping nested ingredient, image, video, step,
 * SEO, tag, label and banner objects; it holds data only and has no behaviour of its own.
 */
package ro.pelvibex.app.data.models.remote.recipes

import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto

/**
 * Prices per portion are nullable strings, kept apart from the currency string, so any arithmetic
 * needs parsing first; tags and several nested objects may be null, while ingredients and
 * ingredientsText are non-null lists.
 */
data class RecipeDetailsDTO(
    val id: Int,
    val title: String,
    val description: String,
    val cookingTime: Int,
    val preparationTime: Int,
    val calories: Int,
    val slug: String,
    val pricePerPortion: String?,
    val originalPricePerPortion: String?,
    val ingredients: List<IngredientsDTO>,
    val ingredientsSecondary: ExtraIngredientDTO?,
    val ingredientsExtra: ExtraIngredientDTO?,
    val bannerImage: MobileImageDTO?,
    val thumbnailImage: RecipeImageDTO?,
    val currency: String,
    val totalTime: Int,
    val servings: Int,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    val video: VideoDetailsDTO?,
    val ingredientsText: List<IngredientSimplifiedLabelDTO>,
    val cookingSteps: CookingStepsDTO?,
    val seoData: SeoDataDTO?,
    val tags: List<RecipeTagDTO>?,
    val label: LabelDataDTO,
    val banner: PromotionBannerDto?,
    val analyticsListId: String,
    val analyticsListName: String
)
