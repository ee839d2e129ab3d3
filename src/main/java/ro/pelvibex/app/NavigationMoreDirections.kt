/*
 * Builds navigation directions with no arguments for the global destinations reachable from the
 * more graph. Each function wraps one global action ID in an ActionOnlyNavDirections for a
 * NavController to navigate with.
 */
package ro.pelvibex.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Can't be instantiated, so it is only reached through its companion functions, each of which
 * makes a new directions object on every call.
 */
public class NavigationMoreDirections private constructor() {
  public companion object {
    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_deliveryAddressDialog)

    public fun actionGlobalErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_errorFragment)

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_sessionExpiredFragment)

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_maintenanceFragment)

    public fun actionGlobalNoInternetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noInternetFragment)
  }
}
