/*
 * Turns a quantity change into an update of the suggestion's own product instance, setting its
 * quantity before handing that same object to the callback.
 */
package ro.pelvibex.app.ui.search

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.ui.SuggestionUI

private class ProductQuantityHandler(
    private val suggestion: SuggestionUI.ProductSuggestion,
    private val onProductChanged: (Product) -> Unit
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        suggestion.product.quantity = quantity
        onProductChanged(suggestion.product)
    }
}
