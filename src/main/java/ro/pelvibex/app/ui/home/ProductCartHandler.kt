/*
 * Sends a product to the view model to update its cart state.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Product

class ProductCartHandler(private val fragment: HomeFragment) {
  fun onAddProductToCart(product: Product) {
    fragment.getViewModel().updateProductToCart(product)
  }
}
