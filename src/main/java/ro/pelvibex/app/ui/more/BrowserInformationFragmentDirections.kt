/*
 * Exposes five global actions under this fragment's own directions class. Each one returns the
 * matching NavDirections from NavigationMoreDirections unchanged. Because of the private
 * constructor, only the companion functions can be used.
 */
package ro.pelvibex.app.ui.more

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationMoreDirections

class BrowserInformationFragmentDirections private constructor() {

    companion object {

        fun actionGlobalDeliveryAddressDialog(): NavDirections =
                NavigationMoreDirections.actionGlobalDeliveryAddressDialog()

        fun actionGlobalErrorFragment(): NavDirections =
                NavigationMoreDirections.actionGlobalErrorFragment()

        fun actionGlobalMaintenanceFragment(): NavDirections =
                NavigationMoreDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalNoInternetFragment(): NavDirections =
                NavigationMoreDirections.actionGlobalNoInternetFragment()

        fun actionGlobalSessionExpiredFragment(): NavDirections =
                NavigationMoreDirections.actionGlobalSessionExpiredFragment()
    }
}
