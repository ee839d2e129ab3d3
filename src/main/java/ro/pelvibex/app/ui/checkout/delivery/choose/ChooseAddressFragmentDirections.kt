/*
 * Supplies the navigation directions used to leave the address-choosing screen: editing an
 * existing address, adding a new delivery address, or opening the tip dialog. Callers use the
 * companion factories and hand the resulting NavDirections to navigation. Editing wraps the id in
 * a private directions class that carries it as the "addressId" argument, adding has no arguments,
 * and the tip route is taken from the cart graph's directions.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavigationCartDirections
import ro.pelvibex.app.R

class ChooseAddressFragmentDirections {
    companion object {

        fun actionChooseAddressFragmentToEditAddressFragment(addressId: Long): NavDirections =
            EditAddressDirections(addressId)

        fun actionChooseAddressFragmentToAddDeliveryAddress(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chooseAddressFragment_to_addDeliveryAddress)

        fun actionCheckoutToAddTipDialog() = NavigationCartDirections.actionCheckoutToAddTipDialog()
    }

    private class EditAddressDirections(private val addressId: Long) : NavDirections {
        override val actionId: Int get() = R.id.action_chooseAddressFragment_to_editAddressFragment

        /**
         * A new Bundle is built on every read, so changes a caller makes to one result never show
         * up in a later one.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("addressId", this.addressId)
            return result
        }

        /**
         * Equality is based only on the concrete class and addressId, matching hashCode, so two
         * edit directions for the same id compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as EditAddressDirections

            if (addressId != other.addressId) return false

            return true
        }

        override fun hashCode(): Int {
            return addressId.hashCode()
        }

        override fun toString(): String {
            return "ActionChooseAddressFragmentToEditAddressFragment(addressId=$addressId)"
        }
    }
}
