/*
 * Sets up the fragment's promotions carousel from the view model's promotions.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

internal class PromotionsCollector(
    private val fragment: NewPromotionsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Consecutive equal emissions are dropped, so an unchanged list never rebuilds the
        // carousel.
        fragment.viewModel.promotions
            .distinctUntilChanged()
            .onEach(fragment::setupPromotionsCarousel)
            .collect()
    }
}
