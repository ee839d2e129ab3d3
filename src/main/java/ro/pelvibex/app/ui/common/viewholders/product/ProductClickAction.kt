/*
 * No-argument click action that calls the stored callback with the stored product.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product

internal class ProductClickAction(
    private val onClick: (data: Product) -> Unit,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        return onClick(product)
    }
}
