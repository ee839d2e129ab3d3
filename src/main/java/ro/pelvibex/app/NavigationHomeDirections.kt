/*
 * Builds argument-free navigation directions for the global destinations reachable from the home
 * graph. Each function returns an ActionOnlyNavDirections around one global action ID, ready to
 * pass to a NavController, with an empty argument bundle.
 */
package ro.pelvibex.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * These action IDs are the same R.id values used by the other direction classes in this package,
 * so the same call gives the same action from any of them.
 */
public class NavigationHomeDirections private constructor() {
  public companion object {
    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_deliveryAddressDialog)

    public fun actionGlobalErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_errorFragment)

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_sessionExpiredFragment)

    public fun actionGlobalDevMenu(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_devMenu)

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_maintenanceFragment)

    public fun actionGlobalNoInternetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noInternetFragment)
  }
}
