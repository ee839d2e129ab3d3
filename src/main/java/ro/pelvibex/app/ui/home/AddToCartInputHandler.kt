/*
 * Passes a product and its in-cart flag to the view model's add-to-cart input navigation.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Product

class AddToCartInputHandler(private val fragment: HomeFragment) {
  fun onAddToCartInputRequested(product: Product, isInCart: Boolean) {
    fragment.getViewModel().navigateToAddToCartInput(product, isInCart)
  }
}
