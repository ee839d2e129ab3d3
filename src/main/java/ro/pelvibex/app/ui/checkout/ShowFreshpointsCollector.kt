/*
 * Forwards each showFreshpoints value from the fragment's freshPointsViewModel to a fresh
 * ShowFreshpointsStateCollector; collectLatest cancels unfinished earlier handling.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.collectLatest

internal class ShowFreshpointsCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke() {
        fragment.freshPointsViewModel.showFreshpoints.collectLatest { freshpoints ->
            ShowFreshpointsStateCollector(fragment).onFreshpointsChanged(freshpoints)
        }
    }
}
