/*
 * Exposes the checkout-to-tip-dialog navigation action by delegating to the cart graph's generated
 * directions.
 */
package ro.pelvibex.app.ui.checkout.tips

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class AddTipDialogDirections private constructor() {
    companion object {
        fun actionCheckoutToAddTipDialog(): NavDirections = NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
