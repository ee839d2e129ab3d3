/*
 * Passes product-details navigation parameters unchanged to the view model's product-details
 * navigation.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.models.navigation.NavigationParams

class ProductDetailsHandler(private val fragment: HomeFragment) {
  fun onProductDetailsNavigate(navParams: NavigationParams.ToProductDetailsParams) {
    fragment.getViewModel().navigateToProductDetails(navParams)
  }
}
