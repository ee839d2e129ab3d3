/*
 * Toggles a product's wishlist state from the promotions screen. The repository request runs
 * through the view model's UI event handling, and only on success does it log a wishlist analytics
 * event and post a success UI event.
 */
package ro.pelvibex.app.ui.promotions.main

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent

private class ToggleFavoriteAction(
    private val product: Product,
    private val viewModel: NewPromotionsViewModel
) {
    suspend operator fun invoke() {
        // Products whose favorite state is unknown are skipped.
        val isFavorite = product.isFavorite ?: return
        val result = viewModel.uiEvents.handleCall(false) { ToggleFavoriteRequest(viewModel, product, isFavorite)() }
        if (result is Resource.Success) {
            viewModel.analyticsService.logEvent(UpdateWishlistEventWithProduct(product, isFavorite, PageType.PROMOTION))
            viewModel.uiEvents.postValue(UIEvent.Success)
        }
    }
}
