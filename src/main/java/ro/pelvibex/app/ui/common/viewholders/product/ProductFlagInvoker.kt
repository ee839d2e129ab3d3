/*
 * Int-taking callback that ignores its index and always hands the product and flag fixed at
 * construction to onFlag.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import ro.pelvibex.app.data.models.local.Product

class ProductFlagInvoker(
    private val onFlag: (Product, Boolean) -> Unit,
    private val product: Product,
    private val flag: Boolean,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onFlag(product, flag)
    }
}
