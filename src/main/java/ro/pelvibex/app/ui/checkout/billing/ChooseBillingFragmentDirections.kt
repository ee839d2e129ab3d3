/*
 * Lists the navigation actions that start from the choose-billing screen. The tip-dialog action is
 * passed on to NavigationCartDirections. The add-billing action puts its billingId into the
 * argument bundle under "billingId".
 */
package ro.pelvibex.app.ui.checkout.billing

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

class ChooseBillingFragmentDirections private constructor() {
  companion object {
    fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()

    fun actionChooseBillingFragmentToAddBillingFragment(billingId: Long): NavDirections =
        ActionChooseBillingFragmentToAddBillingFragment(billingId)
  }

  private data class ActionChooseBillingFragmentToAddBillingFragment(
    val billingId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_chooseBillingFragment_to_addBillingFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments.
        val result = Bundle()
        result.putLong("billingId", this.billingId)
        return result
      }
  }
}
