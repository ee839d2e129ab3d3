/*
 * Provides the navigation directions for the complete-address screen: a plain action to the
 * add-delivery-address destination, and the tip dialog action taken from the cart graph.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

class CompleteLocalAddressFragmentDirections private constructor() {
    companion object {
        fun actionCompleteLocalAddressFragmentToAddDeliveryAddress(): NavDirections =
            ActionOnlyNavDirections(R.id.action_completeLocalAddressFragment_to_addDeliveryAddress)

        /**
         * Delegates to the cart graph's generated directions rather than building its own action
         * id.
         */
        fun actionCheckoutToAddTipDialog(): NavDirections =
            NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
