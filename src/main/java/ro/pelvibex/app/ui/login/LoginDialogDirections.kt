/*
 * Builds the navigation actions that leave the login dialog: one to order history with no
 * arguments, and one to the order-details graph that carries an order id in its argument bundle.
 * The order-details action compares equal when the ids match.
 */
package ro.pelvibex.app.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class LoginDialogDirections private constructor() {
  companion object {
    fun actionLoginDialogToOrderHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginDialog_to_orderHistoryFragment)

    fun actionLoginDialogToGraphOrderDetails(orderId: String): NavDirections =
        ActionToOrderDetails(orderId)
  }

  private class ActionToOrderDetails(
    private val orderId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loginDialog_to_graph_order_details

    /**
     * A new Bundle is built on each read, so no caller shares one.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The key must match the argument name the destination reads.
      result.putString("orderId", this.orderId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || this::class != other::class) {
        return false
      }

      other as ActionToOrderDetails

      if (this.orderId != other.orderId) {
        return false
      }
      return true
    }

    /**
     * Uses only orderId, in line with equals.
     */
    override fun hashCode(): Int {
      var result = orderId.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionLoginDialogToGraphOrderDetails(orderId=$orderId)"
  }
}
