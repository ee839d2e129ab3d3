/*
 * Asks the fragment's view model to open a product's quantity variants, passing the flag for
 * scrolling to a bigger one.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.Product

class QuantityVariantsHandler(
    private val fragment: ProductPageFragment
) {
    fun openQuantityVariants(product: Product, scrollToBigger: Boolean) =
        fragment.viewModel.navigateToQuantityVariants(product, scrollToBigger)
}
