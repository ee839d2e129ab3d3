/*
 * Passes each emitted favorites list to the adapter through one reused UpdateFavoritesCoroutine
 * instance.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class FavoritesObserverCoroutine(private val fragment: NewPromotionsFragment) {
    suspend fun run() {
        fragment.viewModel.favoriteCodes
            .onEach(UpdateFavoritesCoroutine(fragment))
            .collect()
    }
}
