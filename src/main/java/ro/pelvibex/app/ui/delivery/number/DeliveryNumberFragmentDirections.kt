/*
 * Wraps the two actions leaving the street-number screen as argument-free NavDirections. Each
 * carries the same action ID that the fragment passes directly to navigate.
 */
package ro.pelvibex.app.ui.delivery.number

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class DeliveryNumberFragmentDirections {
  companion object {
    fun actionDeliveryNumberFragmentToDeliveryOnMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryNumberFragment_to_deliveryOnMapFragment)

    fun actionDeliveryNumberFragmentToDeliveryUnavailableFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryNumberFragment_to_deliveryUnavailableFragment)
  }
}
