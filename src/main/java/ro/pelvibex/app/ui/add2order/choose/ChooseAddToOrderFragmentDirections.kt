/*
 * Builds the navigation actions that leave the add-to-order chooser. Each companion factory
 * returns a NavDirections that pairs an action id with a Bundle holding at most one optional
 * string. The action classes are private, so callers go through the factories. The
 * checkout-to-add-tip action comes straight from NavigationCartDirections.
 */
package ro.pelvibex.app.ui.add2order.choose

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

class ChooseAddToOrderFragmentDirections {
  private data class ActionAddToOrderToAddToOrderCheckout(
    public val addToToken: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addToOrder_to_addToOrderCheckout

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, and a null addToToken is still
        // stored under its key.
        val result = Bundle()
        result.putString("addToToken", this.addToToken)
        return result
      }
  }

  private data class ActionAddToOrderToCheckoutFragment(
    public val errorMessage: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addToOrder_to_checkoutFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("errorMessage", this.errorMessage)
        return result
      }
  }

  public companion object {
    /**
     * The null default lets callers navigate without a token; the destination then reads null for
     * "addToToken".
     */
    public fun actionAddToOrderToAddToOrderCheckout(addToToken: String? = null): NavDirections =
        ActionAddToOrderToAddToOrderCheckout(addToToken)

    /**
     * With no message, "errorMessage" is passed as null to the checkout screen.
     */
    public fun actionAddToOrderToCheckoutFragment(errorMessage: String? = null): NavDirections =
        ActionAddToOrderToCheckoutFragment(errorMessage)

    public fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()
  }
}
