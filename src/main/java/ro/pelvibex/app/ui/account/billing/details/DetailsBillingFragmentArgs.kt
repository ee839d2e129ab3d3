/*
 * Converts the single required navigation argument, billingId, between a typed value and a Bundle
 * or SavedStateHandle. Writers and readers all use the literal key "billingId", so the four
 * methods must agree on it. Both readers throw IllegalArgumentException when the key is absent,
 * because the argument has no default.
 */
package ro.pelvibex.app.ui.account.billing.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DetailsBillingFragmentArgs(
  val billingId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("billingId", this.billingId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["billingId"] = this.billingId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailsBillingFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = DetailsBillingFragmentArgs::class.java.classLoader
      val __billingId : Long
      // containsKey is checked first because getLong alone would return 0 for a missing key rather
      // than failing.
      if (bundle.containsKey("billingId")) {
        __billingId = bundle.getLong("billingId")
      } else {
        throw IllegalArgumentException("Required argument \"billingId\" is missing and does not have an android:defaultValue")
      }
      return DetailsBillingFragmentArgs(__billingId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsBillingFragmentArgs {
      // The value is nullable because SavedStateHandle lookups return T?. A handle holding
      // "billingId" mapped to null throws, while one holding 42L yields billingId 42.
      val __billingId : Long?
      if (savedStateHandle.contains("billingId")) {
        __billingId = savedStateHandle["billingId"]
        if (__billingId == null) {
          throw IllegalArgumentException("Argument \"billingId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"billingId\" is missing and does not have an android:defaultValue")
      }
      // The null check above smart-casts the value to Long for the constructor.
      return DetailsBillingFragmentArgs(__billingId)
    }
  }
}
