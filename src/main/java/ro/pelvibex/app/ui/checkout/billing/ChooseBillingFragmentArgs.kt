/*
 * Holds this screen's single navigation argument, billingId, whose default of -1 stands for no
 * preselection, and converts it to and from a Bundle or a SavedStateHandle under the "billingId"
 * key. Both readers fall back to -1 when the key is absent.
 */
package ro.pelvibex.app.ui.checkout.billing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseBillingFragmentArgs(
  val billingId: Long = -1
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("billingId", this.billingId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("billingId", this.billingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseBillingFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(ChooseBillingFragmentArgs::class.java.classLoader)
      val __billingId : Long
      if (bundle.containsKey("billingId")) {
        __billingId = bundle.getLong("billingId")
      } else {
        // A missing key yields -1, which matches the constructor default.
        __billingId = -1L
      }
      return ChooseBillingFragmentArgs(__billingId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseBillingFragmentArgs {
      val __billingId : Long?
      if (savedStateHandle.contains("billingId")) {
        __billingId = savedStateHandle["billingId"]
        // A key that is present but holds null is rejected, because a Long argument cannot be
        // null.
        if (__billingId == null) {
          throw IllegalArgumentException("Argument \"billingId\" of type long does not support null values")
        }
      } else {
        __billingId = -1L
      }
      return ChooseBillingFragmentArgs(__billingId)
    }
  }
}
