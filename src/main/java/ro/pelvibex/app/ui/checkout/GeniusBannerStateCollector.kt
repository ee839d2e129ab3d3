/*
 * Sets the geniusUpsell1 view's Compose content to the Genius banner, built from the smart-cast
 * Eligible state.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

internal class GeniusBannerStateCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(state: Genius3MBannerState) {
        // Other states make no call, so earlier content stays.
        if (state is Genius3MBannerState.Eligible) {
            // Render banner in Compose only when eligible
            fragment.binding.geniusUpsell1.setContent {
                Genius3MBannerComposable(
                    state = state,
                    fragment = fragment
                )()
            }
        }
    }
}
