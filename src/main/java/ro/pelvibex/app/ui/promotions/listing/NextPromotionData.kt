/*
 * Bundles an image URL, a title and an optional availability period for a promotion.
 */
package ro.pelvibex.app.ui.promotions.listing

data class NextPromotionData(val imageUrl: String, val title: String, val promotionAvailabilityPeriod: String? = null)
