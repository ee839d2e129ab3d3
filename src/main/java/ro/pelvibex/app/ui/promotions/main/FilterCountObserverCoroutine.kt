/*
 * Relays each filter count from the view model to the fragment; the handler drops null counts.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class FilterCountObserverCoroutine(private val fragment: NewPromotionsFragment) {
    suspend fun run() {
        fragment.viewModel.currentFilterCount
            .onEach(FilterCountUpdateCoroutine(fragment))
            .collect()
    }
}
