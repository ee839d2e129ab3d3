/*
 * Pushes every cart item list emitted by the view model into the product adapter's quantity
 * update.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class CartItemsObserverCoroutine(private val fragment: NewPromotionsFragment) {
    suspend fun run() {
        fragment.viewModel.currentCartItems
            .onEach(UpdateQuantitiesCoroutine(fragment))
            .collect()
    }
}
