/*
 * Wraps the two navigation actions leaving this screen as NavDirections that carry only an action
 * id and no arguments. The private constructor leaves the companion functions as the only way to
 * get them.
 */
package ro.pelvibex.app.ui.delivery.map.choose

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class ChooseOnMapFragmentDirections private constructor() {
    companion object {
        fun actionChooseOnMapFragmentToDeliveryInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chooseOnMapFragment_to_deliveryInfoFragment)

        fun actionChooseOnMapFragmentToDeliveryUnavailableFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chooseOnMapFragment_to_deliveryUnavailableFragment)
    }
}
