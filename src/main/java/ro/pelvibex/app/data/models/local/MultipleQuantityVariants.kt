/*
 * Holds a product's quantity variants along with its name, label, image and an optional banner.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.core_ui.product.data.BannerUI

data class MultipleQuantityVariants(
    val productName: String,
    val label: String,
    val products: List<ProductQuantityVariant>,
    val image: ProductImage,
    val banner: BannerUI?,
) {
    companion object {
        /**
         * Default value with blank strings, no variants, a blank thumbnail and no banner.
         */
        val EMPTY_VARIANTS = MultipleQuantityVariants("", "", listOf(), ProductImage(ThumbnailImage("")), null)
    }
}
