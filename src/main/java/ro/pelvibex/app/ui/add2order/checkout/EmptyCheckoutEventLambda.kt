package ro.pelvibex.app.ui.add2order.checkout

import ro.pelvibex.app.ui.order.summary.CheckoutEvent

/**
 * Checkout event handler that ignores every event.
 */
internal object EmptyCheckoutEventLambda : (CheckoutEvent) -> Unit {
    override fun invoke(event: CheckoutEvent) {
        handleEvent(event)
    }

    /**
     * Every event is dropped; nothing is forwarded and no state changes.
     */
    fun handleEvent(event: CheckoutEvent) {
    }
}
