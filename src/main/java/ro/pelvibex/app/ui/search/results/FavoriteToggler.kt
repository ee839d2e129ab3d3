/*
 * Sends a product's favorite flag to the products repository without a loading indicator. Only
 * when the call returns Resource.Success does it log a search-results wishlist event and post a
 * success UI event; any other result does neither.
 */
package ro.pelvibex.app.ui.search.results

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent

internal class FavoriteToggler(
    private val product: Product,
    private val model: SearchResultViewModel
) {
    suspend fun toggle() {
        // A null flag ends the call before any request, so nothing is sent or logged.
        val updatePair = product.isFavorite ?: return
        val favorite = updatePair
        val result = model.uiEvents.handleCall(
            showLoading = false,
            requestFunc = {
                model.productsRepository.updateProductToFavorite(
                    product.variantCode,
                    favorite
                )
            }
        )
        if (result is Resource.Success) {
            model.analytics.logEvent(
                UpdateWishlistEventWithProduct(product, favorite, PageType.SEARCH_RESULTS)
            )
            model.uiEvents.postValue(UIEvent.Success)
        }
    }
}
