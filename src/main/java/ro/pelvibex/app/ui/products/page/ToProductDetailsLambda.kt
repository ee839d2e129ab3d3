/*
 * Callback that forwards product-details navigation parameters unchanged to the fragment's view
 * model to open that product's details.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.navigation.NavigationParams

internal class ToProductDetailsLambda(private val fragment: ProductPageFragment) : (NavigationParams.ToProductDetailsParams) -> Unit {

    override fun invoke(p1: NavigationParams.ToProductDetailsParams) {
        fragment.viewModel.navigateToProductDetails(p1)
    }
}
