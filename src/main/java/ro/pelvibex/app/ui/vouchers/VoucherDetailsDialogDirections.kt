/*
 * Exposes the cart graph's checkout-to-add-tip action from the voucher details dialog by
 * delegating to NavigationCartDirections.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class VoucherDetailsDialogDirections() {

    companion object {
        fun actionCheckoutToAddTipDialog(): NavDirections =
            NavigationCartDirections.actionCheckoutToAddTipDialog()
    }

}
