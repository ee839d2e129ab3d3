/*
 * Holds one factory, which builds an argument-less NavDirections for the checkout's add-tip
 * action.
 */
package ro.pelvibex.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavigationCartDirections private constructor() {
  public companion object {
    public fun actionCheckoutToAddTipDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkout_toAddTipDialog)
  }
}
