/*
 * Exposes this sheet's single action, opening the add-tip dialog, by delegating to
 * NavigationCartDirections.
 */
package ro.pelvibex.app.ui.order.summary

import androidx.navigation.NavDirections

import ro.pelvibex.app.NavigationCartDirections

class OrderSummaryBottomSheetDirections {
    companion object {
        fun actionCheckoutToAddTipDialog(): NavDirections =
            NavigationCartDirections.actionCheckoutToAddTipDialog()
    }
}
