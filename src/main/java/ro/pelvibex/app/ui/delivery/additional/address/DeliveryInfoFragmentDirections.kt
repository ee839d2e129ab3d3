/*
 * Exposes the delivery info screen's one navigation action as NavDirections.
 */
package ro.pelvibex.app.ui.delivery.additional.address

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class DeliveryInfoFragmentDirections {
  public companion object {
    /**
     * Carries only the action id, so the pin dialog gets no arguments.
     */
    public fun actionDeliveryInfoFragmentToPinOutOfAreaDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryInfoFragment_to_pinOutOfAreaDialog)
  }
}
