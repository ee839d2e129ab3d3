/*
 * Holds one product variant's code, optional image, label and save-me details, original and
 * current price with currency, and selected and discount flags.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.remote.product.SaveMeDto

data class ProductVariant(
    val variantCode: String,
    val image: SimpleImage?,
    val label: LabelVariationDto?,
    val originalPrice: Double,
    val currency: String,
    val price: Double,
    val saveMe: SaveMeDto?,
    val isSelected: Boolean,
    val hasGeniusDiscount: Boolean
)
