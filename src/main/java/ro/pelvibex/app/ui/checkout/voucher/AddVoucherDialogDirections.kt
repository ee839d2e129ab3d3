/*
 * Exposes the dialog's outgoing navigation by forwarding the tip dialog action to
 * NavigationCartDirections.
 */
package ro.pelvibex.app.ui.checkout.voucher

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class AddVoucherDialogDirections private constructor() {
  companion object {
    fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()
  }
}
