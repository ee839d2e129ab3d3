package ro.pelvibex.app.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Collects the cookie-consent flag in the given scope, so collection ends only when that scope is
 * cancelled.
 */
internal class CookieConsentLauncher(
    private val fragment: HomeFragment,
    private val scope: CoroutineScope
) {
    fun start() {
        scope.launch {
            CookieConsentObserver(fragment).observe()
        }
    }
}
