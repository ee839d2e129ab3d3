/*
 * No-argument callback that hands the same product and flag, fixed at construction, to onFlag
 * every time it runs.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product

class ProductFlagAction(
    private val onFlag: (Product, Boolean) -> Unit,
    private val product: Product,
    private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        onFlag(product, flag)
    }
}
