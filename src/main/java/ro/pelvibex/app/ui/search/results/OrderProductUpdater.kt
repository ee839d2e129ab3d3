/*
 * Pushes a product's quantity change to the order repository, tagged with the search result
 * screen's class name, and first signals a removal when the quantity is zero.
 */
package ro.pelvibex.app.ui.search.results

import ro.pelvibex.app.data.models.local.Product

internal class OrderProductUpdater(
    private val product: Product,
    private val model: SearchResultViewModel
) {
    suspend fun update() {
        // A zero quantity still goes on to the repository call below.
        if (product.quantity == 0) {
            model._cartItemRemoved.emit(Unit)
        }

        // An unavailable product is replaced by its available "save me" variant
        val saveMe = product.saveMe
        // Example: an unavailable product with an available saveMe sends saveMe's code; if saveMe
        // is null or also unavailable, the product's own code is sent.
        val variantCode = if (!product.isAvailable && saveMe != null && saveMe.isAvailable) {
            saveMe.variantCode
        } else {
            product.variantCode
        }

        model.orderRepository.updateProductToOrder(
            SearchResultFragment::class.java.name,
            product,
            variantCode,
            null
        )
    }
}
