/*
 * Streams paged product data from the view model into the product adapter.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach

internal class ProductsCollector(
    private val fragment: NewPromotionsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.products
            .collectLatest {
                fragment.productAdapter.submitData(it)
            }
    }
}
