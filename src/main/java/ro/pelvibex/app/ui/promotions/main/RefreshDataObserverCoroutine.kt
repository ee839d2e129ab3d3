/*
 * Triggers a product adapter refresh for each Unit emitted by the view model's refreshData flow.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class RefreshDataObserverCoroutine(private val fragment: NewPromotionsFragment) {
    suspend fun run() {
        fragment.viewModel.refreshData
            .onEach(RefreshActionCoroutine(fragment))
            .collect()
    }
}
