/*
 * Forwards each genius3MState value to a fresh GeniusBannerStateCollector; collectLatest cancels a
 * handler still running when a newer value arrives.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.collectLatest

internal class GeniusBannerCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.genius3MState.collectLatest { state ->
            GeniusBannerStateCollector(fragment).invoke(state)
        }
    }
}
