/*
 * Builds the navigation action from the meal vouchers screen to the Edenred add screen, passing
 * connectUrl in a Bundle under the "connectUrl" key.
 */
package ro.pelvibex.app.ui.meal

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class MealVouchersFragmentDirections private constructor() {
  private data class ActionMealVouchersFragmentToAddEdenredFragment(
    private val connectUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mealVouchersFragment_to_addEdenredFragment

    /**
     * Builds a new Bundle on each read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("connectUrl", this.connectUrl)
        return result
      }
  }

  companion object {
    fun actionMealVouchersFragmentToAddEdenredFragment(connectUrl: String): NavDirections =
        ActionMealVouchersFragmentToAddEdenredFragment(connectUrl)
  }
}
