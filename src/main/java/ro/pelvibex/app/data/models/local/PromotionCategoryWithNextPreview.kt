/*
 * Pairs a promotion category with the code of the next category, which may be null.
 */
package ro.pelvibex.app.data.models.local

data class PromotionCategoryWithNextPreview(
    val currentCategory: PromotionCategory,
    val nextCategoryCode: String?
)
