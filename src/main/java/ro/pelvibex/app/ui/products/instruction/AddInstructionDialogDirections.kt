/*
 * Returns the checkout-to-add-tip-dialog action from NavigationCartDirections as this dialog's
 * action.
 */
package ro.pelvibex.app.ui.products.instruction

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class AddInstructionDialogDirections {
  companion object {
    fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()
  }
}
