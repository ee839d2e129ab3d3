/*
 * Starts two collectors in the caller's coroutine scope. One stores each order token from the cart
 * view model as the fragment's pending deeplink, and the other passes each navigator event to
 * handleNavigation.
 */
package ro.pelvibex.app.ui.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class CartObserverScope(private val fragment: CartFragment) {

    /**
     * Each launch returns at once, so the collectors run for as long as the receiver scope is
     * active.
     */
    suspend operator fun CoroutineScope.invoke() {
        launch {
            fragment.cartViewModel.orderToken.collectLatest {
                fragment.pendingDeeplink = it
            }
        }
        launch {
            fragment.cartViewModel.navigator.collectLatest {
                fragment.handleNavigation(it)
            }
        }
    }
}
