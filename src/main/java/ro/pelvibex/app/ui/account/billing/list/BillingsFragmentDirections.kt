/*
 * Builds the navigation directions that leave the billing list: one opens a billing's detail and
 * carries its id, and the other opens the add-billing screen with no arguments.
 */
package ro.pelvibex.app.ui.account.billing.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class BillingsFragmentDirections private constructor() {
  private data class ActionFragmentAccountBillingToFragmentBilling(
    val billingId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragmentAccountBilling_to_fragmentBilling

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id travels as a Long under the key billingId, which the receiving destination must
        // read with the same key and type.
        result.putLong("billingId", this.billingId)
        return result
      }
  }

  companion object {
    public fun actionFragmentAccountBillingToFragmentAddBilling(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentAccountBilling_to_fragmentAddBilling)

    public fun actionFragmentAccountBillingToFragmentBilling(billingId: Long): NavDirections =
        ActionFragmentAccountBillingToFragmentBilling(billingId)
  }
}
