/*
 * Wraps three navigation action IDs from generated resources as NavDirections objects, none of
 * which carries arguments, for the search delivery screen to hand to its navigation controller.
 */
package ro.pelvibex.app.ui.delivery.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ro.pelvibex.app.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class SearchDeliveryFragmentDirections private constructor() {
  companion object {
    fun actionSearchDeliveryFragmentToChooseOnMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchDeliveryFragment_to_chooseOnMapFragment)

    fun actionSearchDeliveryFragmentToDeliveryNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchDeliveryFragment_to_deliveryNumberFragment)

    fun actionSearchDeliveryFragmentToLocationPermissionDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchDeliveryFragment_to_locationPermissionDialog)
  }
}
