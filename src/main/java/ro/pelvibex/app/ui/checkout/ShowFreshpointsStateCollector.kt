/*
 * Shows fresh points on true; false makes no call, leaving them as they were.
 */
package ro.pelvibex.app.ui.checkout

internal class ShowFreshpointsStateCollector(private val fragment: CheckoutFragment) {
    suspend fun onFreshpointsChanged(freshpoints: Boolean) {
        if (freshpoints) {
            fragment.showFreshPoints()
        }
    }
}
