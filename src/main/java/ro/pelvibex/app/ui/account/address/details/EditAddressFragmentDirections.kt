/*
 * Exposes one navigation action by delegating to NavigationCartDirections; the private constructor
 * leaves only the companion call.
 */
package ro.pelvibex.app.ui.account.address.details

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class EditAddressFragmentDirections private constructor() {
  companion object {
    fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()
  }
}
