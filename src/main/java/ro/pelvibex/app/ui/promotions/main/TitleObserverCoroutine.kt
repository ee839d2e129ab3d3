/*
 * Writes each title emitted by the view model into the fragment's title text view.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class TitleObserverCoroutine(private val fragment: NewPromotionsFragment) {
    suspend fun run() {
        fragment.viewModel.currentTitle
            .onEach(TitleTextCoroutine(fragment))
            .collect()
    }
}
