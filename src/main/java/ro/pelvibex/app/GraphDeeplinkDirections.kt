/*
 * Builds navigation directions for the app's global destinations, none of which take arguments.
 * Each function wraps one global action ID in an ActionOnlyNavDirections, which a NavController
 * can follow and which carries an empty argument bundle.
 */
package ro.pelvibex.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means no instances are made, so the companion functions are the only way
 * to use the class.
 */
public class GraphDeeplinkDirections private constructor() {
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
