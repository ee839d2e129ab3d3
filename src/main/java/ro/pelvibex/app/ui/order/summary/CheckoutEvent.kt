/*
 * Sealed set of checkout events; RemoveVoucher is its one case, carrying a url string.
 */
package ro.pelvibex.app.ui.order.summary

sealed class CheckoutEvent {
    class RemoveVoucher(val url: String) : CheckoutEvent()
}
