/*
 * Feeds each cookie-policy flag to the collector; collectLatest cancels any unfinished handling
 * when a newer value arrives.
 */
package ro.pelvibex.app.ui.home

import kotlinx.coroutines.flow.collectLatest

internal class CookieConsentObserver(private val fragment: HomeFragment) {
    suspend fun observe() {
        fragment.cookiesConsentViewModel.showCookiePolicyModal.collectLatest(CookieConsentCollector(fragment)::emit)
    }
}
