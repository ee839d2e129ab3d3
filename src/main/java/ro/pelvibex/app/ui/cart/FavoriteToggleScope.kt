package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent

/**
 * Flips the product's favorite state and, on success, logs the wishlist update.
 * Does nothing when the favorite state is unknown.
 */
suspend fun CartViewModel.favoriteToggleScope(product: Product) {
    product.isFavorite?.let { isFavorite ->
        val result = uiEvents.handleCall(false) {
            // The inverted flag sent here is the same value logged below, so analytics matches the
            // requested state.
            productsRepository.updateProductToFavorite(product.variantCode, !isFavorite)
        }
        // Only a successful update is logged and posted as success; other results end here without
        // analytics.
        when(result) {
            is Resource.Success -> {
                analyticsService.logEvent(UpdateWishlistEventWithProduct(product, !isFavorite,
                    PageType.CART))
                uiEvents.postValue(UIEvent.Success)
            }
            else -> {
            }
        }
    }
}
