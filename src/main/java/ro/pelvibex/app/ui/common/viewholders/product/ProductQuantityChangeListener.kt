/*
 * Quantity listener that updates the bound product in place.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product

class ProductQuantityChangeListener(
    private val product: Product,
    private val onChange: (Product) -> Unit,
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        // The quantity is written before onChange runs, so the callback sees the new value.
        product.quantity = quantity
        onChange(product)
    }
}
