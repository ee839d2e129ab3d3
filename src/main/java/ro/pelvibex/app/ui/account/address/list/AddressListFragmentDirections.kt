/*
 * Builds navigation directions out of the address list. The add action carries no arguments, while
 * the edit action packs addressId into a Bundle under the key "addressId".
 */
package ro.pelvibex.app.ui.account.address.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class AddressListFragmentDirections {

  companion object {
    fun actionAddressListFragmentToAddDeliveryAddress(): NavDirections = ActionOnlyNavDirections(R.id.action_addressListFragment_to_addDeliveryAddress)

    fun actionAddressListFragmentToEditAddressFragment(addressId: Long): NavDirections = EditAddressDirections(addressId)
  }

  private class EditAddressDirections(private val addressId: Long) : NavDirections {
    override val actionId: Int = R.id.action_addressListFragment_to_editAddressFragment

    /**
     * A new Bundle is built on every read, so each caller gets its own copy.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("addressId", this.addressId)
        return result
      }

    /**
     * Equality and hash use only addressId, so two edit directions for the same id compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditAddressDirections) return false

      return this.addressId == other.addressId
    }

    override fun hashCode(): Int {
      return this.addressId.hashCode()
    }

    override fun toString(): String {
      return "ActionAddressListFragmentToEditAddressFragment(addressId=${this.addressId})"
    }
  }
}
