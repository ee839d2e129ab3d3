/*
 * Click action calling the variant callback with the stored product and its own variantCode, which
 * may be null.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product

internal class VariantCodeClickAction(
    private val onVariantClick: (data: Product, variantCode: String?) -> Unit,
    private val product: Product
) : () -> Unit {
    override fun invoke() {
        return onVariantClick(product, product.variantCode)
    }
}
