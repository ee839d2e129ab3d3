/*
 * Gives the cancel-order screen a NavDirections object that follows the single action leading to
 * the order-cancelled screen.
 */
package ro.pelvibex.app.ui.account.orders.details.cancel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class OrderCancelFragmentDirections {

  companion object {
    fun actionOrderCancelFragmentToOrderCancelledFragment(): NavDirections = ActionOnlyNavDirections(
        actionId = R.id.action_orderCancelFragment_to_orderCancelledFragment)
  }
}
