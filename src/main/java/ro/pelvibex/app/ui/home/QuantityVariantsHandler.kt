/*
 * Passes a product and its in-cart flag to the view model's quantity-variants navigation.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.local.Product

class QuantityVariantsHandler(private val fragment: HomeFragment) {
  fun onQuantityVariantsSelected(product: Product, isInCart: Boolean) {
    fragment.getViewModel().navigateToQuantityVariants(product, isInCart)
  }
}
