/*
 * Builds the navigation request from order history to order details: the companion factory wraps
 * an order id in a private NavDirections implementation, so callers see only the interface.
 */
package ro.pelvibex.app.ui.account.orders.history

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class OrderHistoryFragmentDirections private constructor() {
  private data class ActionFragmentAccountHistoryToFragmentAccountOrderDetails(
    public val orderId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragmentAccountHistory_to_fragmentAccountOrderDetails

    /**
     * A fresh Bundle is built on every read, always holding the id under "orderId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  public companion object {
    public fun actionFragmentAccountHistoryToFragmentAccountOrderDetails(orderId: String):
        NavDirections = ActionFragmentAccountHistoryToFragmentAccountOrderDetails(orderId)
  }
}
