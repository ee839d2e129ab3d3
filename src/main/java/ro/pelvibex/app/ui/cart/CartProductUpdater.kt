/*
 * Sends a cart product change to the order repository, putting an available save me variant in
 * place of an unavailable product.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.toUpdateCartParams
import ro.pelvibex.app.data.services.analytics.model.PageType

internal suspend fun CartViewModel.updateCartProduct(product: Product) {
    // Quantity zero counts as a removal, so the removed event is posted before the update is sent.
    if (product.quantity == 0) {
        cartItemRemovedEvent.postValue(product.toUpdateCartParams(CartFragment::class.java.name))
    }

    val saveMe = product.saveMe

    val variantCode = if (!product.isAvailable && saveMe != null && saveMe.isAvailable) {
        // replace the unavailable product with its save me product
        saveMe.variantCode
    } else {
        product.variantCode
    }

    orderRepository.updateProductToOrder(CartFragment::class.java.name, product, variantCode, null, pageType = PageType.CART)
}
