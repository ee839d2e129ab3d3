package ro.pelvibex.app.data.models.local

/**
 * Dates are kept as plain strings; nothing here parses or compares them.
 */
data class Promotion(
    val code: String,
    val name: String,
    val description: String?,
    val startsAt: String,
    val endsAt: String,
    val interval: String?,
    val mainBanner: PromotionBanner?,
    val listingBanner: PromotionBanner?,
    val carouselImage: PromotionBanner?,
    val datesShort: String?,
    val datesLong: String?,
    val index: Int?
)
