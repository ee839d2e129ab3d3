/*
 * Decides what the view model does with each promotion listing: an ended fallback promotion shows
 * an expired error, and any other listing is published with a scroll reset.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.ui.promotions.listing.PageConfig

class PromotionListingEmitter(private val config: PageConfig,
                              private val model: NewPromotionsViewModel) {

    suspend operator fun invoke(promotionListing: PromotionListingData) {
        // A fallback promotion that has already ended is not shown
        if (config.isFallbackPromotion && model.isExpired(promotionListing.endsAt)) {
            // Neither listingData nor the scroll position is touched here, so whatever listing was
            // shown before stays.
            model.showExpiredError()
        } else {
            model.listingData.emit(promotionListing)
            model.triggerScrollReset()
        }
    }
}
