/*
 * Sends a product slug to the view model's similar-products navigation.
 */
package ro.pelvibex.app.ui.home

class SimilarProductsHandler(private val fragment: HomeFragment) {
  fun onSimilarProductsSelected(slug: String) {
    fragment.getViewModel().navigateToSimilarProducts(slug)
  }
}
