/*
 * Builds the NavDirections used from the billing list: a detail action that carries a billing id,
 * an add action with no arguments, and pass-throughs to the shared global actions in
 * NavigationMoreDirections. The constructor is private, so only the companion functions create
 * directions.
 */
package ro.pelvibex.app.ui.account.billing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationMoreDirections
import ro.pelvibex.app.R

public class BillingsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same billingId are equal.
   */
  private data class ActionFragmentAccountBillingToFragmentBilling(
    public val billingId: Long
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragmentAccountBilling_to_fragmentBilling

    /**
     * A new Bundle is built on each read and stores the id under the key "billingId", which the
     * receiving screen must read back under that same key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("billingId", this.billingId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavigationMoreDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalErrorFragment()

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalMaintenanceFragment()

    /**
     * This uses the same action id that BillingsFragment passes directly to navigate for its add
     * buttons.
     */
    public fun actionFragmentAccountBillingToFragmentAddBilling(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentAccountBilling_to_fragmentAddBilling)

    public fun actionFragmentAccountBillingToFragmentBilling(billingId: Long): NavDirections =
        ActionFragmentAccountBillingToFragmentBilling(billingId)
  }
}
