/*
 * Turns a selected quantity variant into a cart update of the current product, using that
 * variant's quantity converted to an Int.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.ProductQuantityVariant

internal class VariantSelectedLambda(private val fragment: ProductPageFragment) : (ProductQuantityVariant) -> Unit {

    override fun invoke(p1: ProductQuantityVariant) {
        fragment.viewModel.updateCurrentProdToCart(p1.quantity.toInt(), false)
    }
}
