/*
 * Passes every navigation event emitted by the view model to the fragment's handleNavigation,
 * suspending for as long as the flow runs.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class NavigatorCollector(
    private val fragment: NewPromotionsFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.navigator
            .onEach(fragment::handleNavigation)
            .collect()
    }
}
