/*
 * Carries this screen's single navigation argument, billingId, to and from a Bundle; toBundle and
 * fromBundle must agree on the key "billingId".
 */
package ro.pelvibex.app.ui.account.billing

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddBillingFragmentArgs(
  val billingId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("billingId", this.billingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddBillingFragmentArgs {
      bundle.setClassLoader(AddBillingFragmentArgs::class.java.classLoader)
      val __billingId : Long
      // The key is checked first because getLong returns 0 for a missing key, which could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("billingId")) {
        __billingId = bundle.getLong("billingId")
      } else {
        throw IllegalArgumentException("Required argument \"billingId\" is missing and does not have an android:defaultValue")
      }
      return AddBillingFragmentArgs(__billingId)
    }
  }
}
