/*
 * Gives this screen the shared global navigation actions to the maintenance, error,
 * session-expired, no-internet and delivery-address destinations. Each function forwards to the
 * matching NavigationMoreDirections function, so its target is whatever that function returns.
 */
package ro.pelvibex.app.ui.account.billing

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationMoreDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
public class DetailsBillingFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalErrorFragment()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavigationMoreDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavigationMoreDirections.actionGlobalDeliveryAddressDialog()
  }
}
