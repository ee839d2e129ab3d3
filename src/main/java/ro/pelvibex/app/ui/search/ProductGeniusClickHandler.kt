/*
 * Turns a product suggestion into a no-argument click action that reports the suggestion's product
 * and genius flag to the callback.
 */
package ro.pelvibex.app.ui.search

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.ui.SuggestionUI

private class ProductGeniusClickHandler(
    private val onProductClick: (Product, Boolean) -> Unit,
    private val suggestion: SuggestionUI.ProductSuggestion
) : () -> Unit {
    override fun invoke() {
        onProductClick(suggestion.product, suggestion.isGenius)
    }
}
