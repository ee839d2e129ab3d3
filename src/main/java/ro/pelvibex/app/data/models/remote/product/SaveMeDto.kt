/*
 * Holds one variant's availability, quantity limits, current and original price, optional price
 * styling and labels; unlike PromotionBannerDto it is not Parcelable.
 */
package ro.pelvibex.app.data.models.remote.product

data class SaveMeDto(
    val isAvailable: Boolean,
    val variantCode: String,
    val maxAvailableQuantity: Int,
    val maxAllowedQuantity: Int,
    val price: Double,
    val originalPrice: Double,
    val priceColor: String?,
    val priceIcon: String?,
    val labels: List<LabelVariationDto>,
    val unitPriceLabel: String?,
)
