package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

/**
 * Missing images fall back to the main banner, then to an empty string.
 */
fun Promotion.asUI(): PromotionItemUI =
    PromotionItemUI(
        code = this.code,
        name = this.name,
        description = this.datesLong ?: "",
        image = this.carouselImage?.default ?: this.mainBanner?.default ?: "",
        imageFull = this.listingBanner?.default ?: this.mainBanner?.default ?: "",
        false,
        datesShort = this.datesShort,
        index = this.index,
        endsAt = this.endsAt
    )

fun List<Promotion>.asUI(): List<PromotionItemUI> {
    // Replaces each stored index with its list position: the third item gets 2.
    return this.mapIndexed { index, promotion -> promotion.asUI().copy(index = index) }
}
