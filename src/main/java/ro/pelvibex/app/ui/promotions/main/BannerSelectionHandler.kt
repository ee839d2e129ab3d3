/*
 * Passes a selected listing banner from the UI straight to the fragment's view model.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.ListingBanner

internal class BannerSelectionHandler(private val fragment: NewPromotionsFragment) {
    fun selectBanner(banner: ListingBanner) {
        fragment.viewModel.onBannerSelected(banner)
    }
}
