/*
 * Sends a product to the view model to update its favorite state.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Product

class ProductFavoriteHandler(private val fragment: HomeFragment) {
  fun onFavoriteProductToggled(product: Product) {
    fragment.getViewModel().updateProductToFavorite(product)
  }
}
