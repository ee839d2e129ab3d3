/*
 * Holds a promotion's code, name, dates, banners and optional position, and converts single
 * promotions or whole lists into PromotionItemUI items.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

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

/**
 * Missing values become empty strings: imageUrl prefers the carousel image and then the main
 * banner, while bannerUrl prefers the listing banner and then the main banner. The unnamed sixth
 * argument is always false, and endAt gets the raw endsAt string.
 */
fun Promotion.asUI(): PromotionItemUI =
    PromotionItemUI(
        code = this.code,
        title = this.name,
        description = this.datesLong ?: "",
        imageUrl = this.carouselImage?.default ?: this.mainBanner?.default ?: "",
        bannerUrl = this.listingBanner?.default ?: this.mainBanner?.default ?: "",
        false,
        interval = this.datesShort,
        index = this.index,
        endAt = this.endsAt
    )

/**
 * Each item's index is replaced by its list position, so three promotions get indices 0, 1 and 2,
 * whatever index they held before.
 */
fun List<Promotion>.asUI(): List<PromotionItemUI> {
    return this.mapIndexed { index, promotion -> promotion.asUI().copy(index = index) }
}
