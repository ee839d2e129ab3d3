/*
 * Adapts the checkout view model's handleCheckoutEvent as a one-argument callback that receives
 * each CheckoutEvent.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.ui.order.summary.CheckoutEvent

internal class CheckoutEventFunction(private val viewModel: CheckoutViewModel) : Function1<CheckoutEvent, kotlin.Unit> {
  override fun invoke(event: CheckoutEvent) {
      viewModel.handleCheckoutEvent(event)
  }
}
