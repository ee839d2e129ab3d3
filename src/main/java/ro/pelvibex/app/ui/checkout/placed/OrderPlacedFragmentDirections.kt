/*
 * Builds the navigation directions the order-placed screen uses to open order details, a payment
 * page or the newsletter dialog. Each companion factory returns a NavDirections whose actionId
 * picks the graph action. Its arguments Bundle carries values under the keys the destination
 * reads. The newsletter action carries no arguments, so it uses ActionOnlyNavDirections. The outer
 * class has a private constructor and serves only as a holder for these factories.
 */
package ro.pelvibex.app.ui.checkout.placed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class OrderPlacedFragmentDirections private constructor() {
  private data class ToAccountOrderDetailsAction(
    private val orderId: String,
    private val hasRetryAction: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderPlacedFragment_to_fragmentAccountOrderDetails

    /**
     * A new Bundle is built on each read, so orderId "A1" with the default flag gives orderId="A1"
     * and hasRetryAction=false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putBoolean("hasRetryAction", this.hasRetryAction)
        return result
      }

    override fun toString(): String =
        "ActionOrderPlacedFragmentToFragmentAccountOrderDetails(orderId=" + orderId +
            ", hasRetryAction=" + hasRetryAction + ")"
  }

  private data class ToEmagPayAction(
    private val orderId: String,
    private val paymentUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_orderPlacedFragment_to_emagPayFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("paymentUrl", this.paymentUrl)
        return result
      }

    override fun toString(): String =
        "ActionOrderPlacedFragmentToEmagPayFragment(orderId=" + orderId +
            ", paymentUrl=" + paymentUrl + ")"
  }

  companion object {
    /**
     * When hasRetryAction is omitted, it defaults to false.
     */
    public fun actionOrderPlacedFragmentToFragmentAccountOrderDetails(orderId: String,
        hasRetryAction: Boolean = false): NavDirections = ToAccountOrderDetailsAction(orderId,
        hasRetryAction)

    public fun actionOrderPlacedFragmentToEmagPayFragment(orderId: String, paymentUrl: String):
        NavDirections = ToEmagPayAction(orderId, paymentUrl)

    public fun actionOrderPlacedFragmentToNewsletterDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderPlacedFragment_to_newsletterDialog)
  }
}
