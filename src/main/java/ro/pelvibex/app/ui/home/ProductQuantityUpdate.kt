/*
 * Applies a changed cart quantity for one product on the home screen: it copies the quantity into
 * matching carousel products in the paged state, then sends the update to the order repository,
 * tagged with the home fragment's class name.
 */
package ro.pelvibex.app.ui.home

import androidx.paging.map
import kotlinx.coroutines.flow.update
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Product

internal class ProductQuantityUpdate(
	private val product: Product,
	private val model: HomeViewModel
) {

	suspend operator fun invoke() {
		// A quantity of zero means the item left the cart, so a removal event is posted first.
		if (product.quantity == 0) {
			model.cartItemRemovedEvents.postValue(Unit)
		}

		model.pagesFlow.update { data ->
			data.map {
				if (it is ContentSection.ProductsCarousel) {
					it.products.forEach {
						if (it.sku == product.sku) {
							it.quantity = product.quantity
						}
					}
				}
				it
			}
		}

		// An unavailable product is ordered through its save-me variant when that one is available
		val variantCode = if (!product.isAvailable && product.saveMe != null && product.saveMe!!.isAvailable) {
			product.saveMe!!.variantCode
		}
		else {
			product.variantCode
		}

		model.orderRepository.updateProductToOrder(HomeFragment::class.java.name, product, variantCode, null)
	}
}
