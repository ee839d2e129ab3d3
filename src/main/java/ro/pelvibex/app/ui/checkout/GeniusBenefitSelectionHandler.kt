/*
 * Passes a selected benefit URL straight to the fragment's openGeniusFastCheckout.
 */
package ro.pelvibex.app.ui.checkout

internal class GeniusBenefitSelectionHandler(private val fragment: CheckoutFragment) {
    fun onBenefitSelected(url: String) {
        fragment.openGeniusFastCheckout(url)
    }
}
