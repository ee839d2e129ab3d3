/*
 * Toggles a product's favorite flag from the home screen. It sends the inverse of the current flag
 * to the products repository through the UI-event call wrapper. On success, it logs a wishlist
 * analytics event and posts a success event.
 */
package ro.pelvibex.app.ui.home

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.firstOrNull
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent

internal class ToggleFavoriteAction(
	private val product: Product,
	private val model: HomeViewModel
) {

	suspend operator fun invoke() {
		// A product whose favorite state is unknown is left untouched.
		val wasFavorite = product.isFavorite ?: return

		(model.pagesFlow.firstOrNull() ?: PagingData.empty()).map {
			if (it is ContentSection.ProductsCarousel) {
				it.products.forEach {
					if (it.sku == product.sku) {
						it.isFavorite = wasFavorite
					}
				}
			}
		}

		model.uiEvents.handleCall(false) {
			// The value sent is the negation, so a product that is currently a favorite (true) is
			// sent false.
			model.productsRepository.updateProductToFavorite(product.variantCode, !wasFavorite)
		}.also {
			(it as? Resource.Success)?.let {
				model.analytics.logEvent(UpdateWishlistEventWithProduct(product, !wasFavorite, PageType.HOME))
				model.uiEvents.postValue(UIEvent.Success)
			}
		}
	}
}
