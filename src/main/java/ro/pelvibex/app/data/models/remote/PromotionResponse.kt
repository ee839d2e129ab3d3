/*
 * Describes one promotion by code and name, with its date strings and optional banners; only code,
 * name, startsAt and endsAt are non-null.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.PromotionBanner

data class PromotionResponse (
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
	val datesLong: String?
)
