/*
 * Builds the NavDirections used to leave the payment screen. Each companion factory returns an
 * action object that pairs a navigation action id with a Bundle of its arguments. The action
 * classes are private, so callers only ever see NavDirections. The add-tip action is passed
 * through from the cart graph's directions. The Bundle is rebuilt on every read of arguments, and
 * its keys must match the argument names the destinations declare.
 */
package ro.pelvibex.app.ui.checkout.emagPay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.remote.OrderNotice

class EmagPayFragmentDirections private constructor() {
  private data class ActionEmagPayFragmentToFragmentAccountOrderDetails(
    public val orderId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_emagPayFragment_to_fragmentAccountOrderDetails

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionEmagPayFragmentToOrderPlacedFragment(
    public val orderId: String,
    public val isCompleted: Boolean,
    public val checkForNewsletter: Boolean,
    public val orderNotice: OrderNotice?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emagPayFragment_to_orderPlacedFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putBoolean("isCompleted", this.isCompleted)
        result.putBoolean("checkForNewsletter", this.checkForNewsletter)
        // OrderNotice is checked at runtime, Parcelable first and then Serializable. If it is
        // neither, orderNotice is left out of the Bundle. A null orderNotice is stored under the
        // key as null through the nullable cast.
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          result.putSerializable("orderNotice", this.orderNotice as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()

    public fun actionEmagPayFragmentToFragmentAccountOrderDetails(orderId: String): NavDirections =
        ActionEmagPayFragmentToFragmentAccountOrderDetails(orderId)

    /**
     * checkForNewsletter defaults to false and orderNotice to null, so callers may pass only
     * orderId and isCompleted.
     */
    public fun actionEmagPayFragmentToOrderPlacedFragment(
      orderId: String,
      isCompleted: Boolean,
      checkForNewsletter: Boolean = false,
      orderNotice: OrderNotice? = null
    ): NavDirections =
        ActionEmagPayFragmentToOrderPlacedFragment(orderId, isCompleted, checkForNewsletter, orderNotice)
  }
}
