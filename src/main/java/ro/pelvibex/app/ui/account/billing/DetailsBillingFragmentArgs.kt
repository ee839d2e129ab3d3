/*
 * Carries the id of the billing record to show, converting it to and from a Bundle under the key
 * billingId. fromBundle is the reading side, which the fragment's navArgs delegate uses.
 */
package ro.pelvibex.app.ui.account.billing

import android.os.Bundle
import androidx.navigation.NavArgs

public data class DetailsBillingFragmentArgs(
  public val billingId: Long,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("billingId", this.billingId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DetailsBillingFragmentArgs {
      bundle.setClassLoader(DetailsBillingFragmentArgs::class.java.classLoader)
      val __billingId : Long
      // getLong returns 0 for a missing key, so this check makes a missing id throw instead of
      // silently loading record 0.
      if (bundle.containsKey("billingId")) {
        __billingId = bundle.getLong("billingId")
      } else {
        throw IllegalArgumentException("Required argument \"billingId\" is missing and does not have an android:defaultValue")
      }
      return DetailsBillingFragmentArgs(__billingId)
    }
  }
}
