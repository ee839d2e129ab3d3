/*
 * Builds the NavDirections for the three actions that leave the delivery intervals screen, each
 * tied to a fixed action id from R.id. The add-address action carries no arguments. The browser
 * and choose-address actions each wrap one value in a private class that puts it into a Bundle
 * under a fixed key, and the destination must read that value under the same key.
 */
package ro.pelvibex.app.ui.home.intervals

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class DeliveryIntervalsFragmentDirections private constructor() {
  companion object {
    fun actionDeliveryIntervalsFragmentToAddDeliveryAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deliveryIntervalsFragment_to_addDeliveryAddress)

    fun actionDeliveryIntervalsFragmentToDeeplinkBrowserFragment(url: String): NavDirections =
        ToDeeplinkBrowserAction(url)

    /**
     * Without an argument, defaultAddressId is -1.
     */
    fun actionDeliveryIntervalsFragmentToChooseAddressFragment(defaultAddressId: Long = -1):
        NavDirections = ToChooseAddressAction(defaultAddressId)
  }

  private class ToDeeplinkBrowserAction(
    private val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_deliveryIntervalsFragment_to_deeplinkBrowserFragment

    /**
     * Each read builds a new Bundle, so changing the returned one does not change the stored url.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }

    /**
     * Equality and hash use only url, so two actions with the same url compare equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToDeeplinkBrowserAction) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "ActionDeliveryIntervalsFragmentToDeeplinkBrowserFragment(url=$url)"
  }

  private class ToChooseAddressAction(
    private val defaultAddressId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_deliveryIntervalsFragment_to_chooseAddressFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("defaultAddressId", this.defaultAddressId)
      return result
    }

    /**
     * Likewise, equality and hash use only defaultAddressId.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ToChooseAddressAction) return false
      if (defaultAddressId != other.defaultAddressId) return false
      return true
    }

    override fun hashCode(): Int = defaultAddressId.hashCode()

    override fun toString(): String = "ActionDeliveryIntervalsFragmentToChooseAddressFragment(defaultAddressId=$defaultAddressId)"
  }
}
