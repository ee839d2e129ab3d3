/*
 * Exposes only the cart graph's add-tip action, delegating to the cart navigation directions.
 */
package ro.pelvibex.app.ui.checkout.freshpoints

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections

class ApplyFreshPointsDialogDirections private constructor() {
  public companion object {
    public fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()
  }
}
