/*
 * Exposes one navigation action for this screen by returning the NavDirections built by
 * NavigationCartDirections.actionCheckoutToAddTipDialog.
 */
package ro.pelvibex.app.ui.meal.edenred

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class AddEdenredFragmentDirections private constructor() {
    companion object {
        fun actionCheckoutToAddTipDialog(): NavDirections = NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
