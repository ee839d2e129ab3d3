/*
 * Carries a list of quantity-variant entries that share one product name, label and image, plus a
 * promotion banner that may be null.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto

data class MultipleQuantityVariantsResponse(
    val productName: String,
    val label: String,
    val products: List<ProductQuantityVariantResponse>,
    val image: ProductImageResponse,
    val banner: PromotionBannerDto?
)
