/*
 * Offers six global actions to the contact page, including one for the dev menu. Each delegates to
 * GraphDeeplinkDirections, so these actions come from the deeplink graph rather than from
 * NavigationMoreDirections. A private constructor leaves only the companion functions usable.
 */
package ro.pelvibex.app.ui.more

import androidx.navigation.NavDirections
import ro.pelvibex.app.GraphDeeplinkDirections

class ContactPageFragmentDirections private constructor() {

    companion object {

        fun actionGlobalDeliveryAddressDialog(): NavDirections = GraphDeeplinkDirections.actionGlobalDeliveryAddressDialog()

        fun actionGlobalDevMenu(): NavDirections = GraphDeeplinkDirections.actionGlobalDevMenu()

        fun actionGlobalErrorFragment(): NavDirections = GraphDeeplinkDirections.actionGlobalErrorFragment()

        fun actionGlobalMaintenanceFragment(): NavDirections = GraphDeeplinkDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalNoInternetFragment(): NavDirections = GraphDeeplinkDirections.actionGlobalNoInternetFragment()

        fun actionGlobalSessionExpiredFragment(): NavDirections = GraphDeeplinkDirections.actionGlobalSessionExpiredFragment()
    }
}
