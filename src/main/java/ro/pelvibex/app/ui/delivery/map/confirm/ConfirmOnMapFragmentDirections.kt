/*
 * Builds the navigation action from the map confirmation screen to the additional delivery info
 * screen, with no arguments.
 */
package ro.pelvibex.app.ui.delivery.map.confirm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class ConfirmOnMapFragmentDirections private constructor() {
  companion object {
    fun actionDeliveryOnMapFragmentToAdditionalDeliveryInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryOnMapFragment_to_additionalDeliveryInfoFragment)
  }
}
