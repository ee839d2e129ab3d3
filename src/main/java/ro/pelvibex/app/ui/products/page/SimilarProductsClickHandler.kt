/*
 * Opens similar products for the given slug through the fragment's view model.
 */
package ro.pelvibex.app.ui.products.page

class SimilarProductsClickHandler(
    private val fragment: ProductPageFragment
) {
    fun navigateToSimilar(productSlug: String) =
        fragment.viewModel.navigateToSimilarProducts(productSlug)
}
