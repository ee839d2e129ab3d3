/*
 * Gives the add-billing screen the checkout-to-add-tip dialog action by delegating to
 * NavigationCartDirections.
 */
package ro.pelvibex.app.ui.account.billing.add

import androidx.navigation.NavDirections

import ro.pelvibex.app.NavigationCartDirections

public class AddBillingFragmentDirections private constructor() {
    public companion object {
        public fun actionCheckoutToAddTipDialog(): NavDirections =
                NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
