/*
 * Builds the NavDirections for the three navigation actions that leave the account details screen,
 * exposed as companion functions on a class that cannot be instantiated. Two actions take no
 * arguments and return ActionOnlyNavDirections. The browser action wraps its url in a private
 * class that puts the url into a Bundle when navigation reads its arguments.
 */
package ro.pelvibex.app.ui.account.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class AccountDetailsFragmentDirections private constructor() {
  companion object {
    fun actionAccountDetailsFragmentToPhoneValidationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountDetailsFragment_to_phoneValidationFragment)

    fun actionAccountDetailsFragmentToConfirmDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountDetailsFragment_to_confirmDeleteAccountFragment)

    fun actionAccountDetailsFragmentToDeeplinkBrowserFragment(url: String): NavDirections =
        ActionAccountDetailsFragmentToDeeplinkBrowserFragment(url)

    private class ActionAccountDetailsFragmentToDeeplinkBrowserFragment(
      private val url: String
    ) : NavDirections {
      override val actionId: Int = R.id.action_accountDetailsFragment_to_deeplinkBrowserFragment

      // A new Bundle is built on each read, with the url under the key "url", and the destination
      // must read it with that same key.
      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("url", this.url)
          return result
        }

      // Equality and hashCode depend only on url, so two actions with the same url compare equal.
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAccountDetailsFragmentToDeeplinkBrowserFragment) return false
        if (this.url != other.url) return false
        return true
      }

      override fun hashCode(): Int = url.hashCode()

      override fun toString(): String = "ActionAccountDetailsFragmentToDeeplinkBrowserFragment(url=${this.url})"
    }
  }
}
