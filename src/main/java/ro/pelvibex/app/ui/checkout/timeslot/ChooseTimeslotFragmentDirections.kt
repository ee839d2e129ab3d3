/*
 * Exposes one action, to the add-tip dialog, by returning the NavDirections that
 * NavigationCartDirections builds, so this screen reuses that action.
 */
package ro.pelvibex.app.ui.checkout.timeslot

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class ChooseTimeslotFragmentDirections {
    companion object {
        fun actionCheckoutToAddTipDialog(): NavDirections =
            NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
