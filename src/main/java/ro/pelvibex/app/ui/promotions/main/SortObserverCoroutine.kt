/*
 * Updates the sort label for each sort value; unlike the sibling observers, it builds a new
 * SortLabelBinder per emission.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class SortObserverCoroutine(private val fragment: NewPromotionsFragment) {
    suspend fun run() {
        fragment.viewModel.currentSort
            .onEach { SortLabelBinder(fragment)(it) }
            .collect()
    }
}
