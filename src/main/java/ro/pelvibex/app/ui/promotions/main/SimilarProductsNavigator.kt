/*
 * Asks the view model to open similar products for the given slug.
 */
package ro.pelvibex.app.ui.promotions.main

internal class SimilarProductsNavigator(private val fragment: NewPromotionsFragment) {
    fun openSimilarProducts(slug: String) {
        fragment.viewModel.navigateToSimilarProducts(slug)
    }
}
