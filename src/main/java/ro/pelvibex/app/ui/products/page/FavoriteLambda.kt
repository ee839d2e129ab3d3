/*
 * Callback that hands a product to the fragment's view model to update its favorite state.
 */
package ro.pelvibex.app.ui.products.page

import ro.pelvibex.app.data.models.local.Product

internal class FavoriteLambda(private val fragment: ProductPageFragment) : (Product) -> Unit {

    override fun invoke(p1: Product) {
        fragment.viewModel.updateProductToFavorite(p1)
    }
}
