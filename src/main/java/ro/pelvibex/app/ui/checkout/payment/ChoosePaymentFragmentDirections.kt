/*
 * Builds the navigation actions that leave the payment chooser. The add-tip action is taken from
 * NavigationCartDirections, while the other one wraps a connect URL in a private NavDirections
 * with a fixed action id.
 */
package ro.pelvibex.app.ui.checkout.payment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

@StabilityInferred(parameters = 1)
class ChoosePaymentFragmentDirections private constructor() {
   private data class ActionChoosePaymentDialogToAddEdenredFragment(
    public val connectUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_choosePaymentDialog_to_addEdenredFragment

    public override val arguments: Bundle
      @Suppress("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        // The key "connectUrl" is the name under which the receiving side has to look up the URL.
        result.putString("connectUrl", this.connectUrl)
        return result
      }
  }

  public companion object {
    public fun actionCheckoutToAddTipDialog(): NavDirections =
        NavigationCartDirections.actionCheckoutToAddTipDialog()

    public fun actionChoosePaymentDialogToAddEdenredFragment(connectUrl: String): NavDirections =
        ActionChoosePaymentDialogToAddEdenredFragment(connectUrl)
  }
}
