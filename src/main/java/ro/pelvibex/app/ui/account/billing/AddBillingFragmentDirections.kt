/*
 * Exposes the global navigation actions reachable from this screen, each delegating to
 * NavigationMoreDirections and returning its NavDirections unchanged. The private constructor
 * leaves the companion functions as the only way in.
 */
package ro.pelvibex.app.ui.account.billing

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationMoreDirections

class AddBillingFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalErrorFragment()

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavigationMoreDirections.actionGlobalDeliveryAddressDialog()
  }
}
