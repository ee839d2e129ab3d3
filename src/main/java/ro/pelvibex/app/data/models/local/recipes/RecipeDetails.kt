/*
 * Holds the full details of one recipe as an immutable data class: timings and calories as
 * integers, prices as optional strings, ingredient groups, cooking steps, images, video, SEO, tag
 * and label data, and the analytics list id and name.
 */
package ro.pelvibex.app.data.models.local.recipes

import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto

/**
 * Each nullable field can be absent and needs a null check, and the promotion banner uses the
 * remote DTO type directly.
 */
data class RecipeDetails(
    val id: Int,
    val title: String,
    val description: String,
    val cookingTime: Int,
    val preparationTime: Int,
    val calories: Int,
    val slug: String,
    val pricePerPortion: String?,
    val originalPricePerPortion: String?,
    val ingredients: List<Ingredients>,
    val ingredientsSecondary: ExtraIngredient?,
    val ingredientsExtra: ExtraIngredient?,
    val bannerImage: MobileImage?,
    val thumbnailImage: RecipeImage?,
    val currency: String,
    val totalTime: Int,
    val servings: Int,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    val video: VideoDetails?,
    val ingredientsText: List<IngredientSimplifiedLabel>,
    val cookingSteps: CookingSteps?,
    val seoData: SeoData?,
    val tags: List<RecipeTag>?,
    val label: LabelData?,
    val banner: PromotionBannerDto?,
    val analyticsListId: String,
    val analyticsListName: String
)
