/*
 * Reacts to a cookie-consent flag by opening the consent modal only when it is true.
 */
package ro.pelvibex.app.ui.home

internal class CookieConsentCollector(private val fragment: HomeFragment) {
    suspend fun emit(shouldShow: Boolean) {
        if (shouldShow) {
            fragment.homeViewModel.navigateToCookieConsentModal()
        }
    }
}
