/*
 * Converts the two required string arguments of the delivery problem-report screen, type and
 * tokenValue, between a typed object and either a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write both values under the keys "type" and "tokenValue", and fromBundle and
 * fromSavedStateHandle read them back under those same keys, so all four methods must keep the key
 * names identical. Reading has no defaults: a missing key or a null value throws
 * IllegalArgumentException at once.
 */
package ro.pelvibex.app.ui.report.delivery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportProblemDeliveryFragmentArgs(
  public val type: String,
  public val tokenValue: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putString("tokenValue", this.tokenValue)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    result.set("tokenValue", this.tokenValue)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReportProblemDeliveryFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ReportProblemDeliveryFragmentArgs::class.java.getClassLoader())
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __tokenValue : String?
      if (bundle.containsKey("tokenValue")) {
        __tokenValue = bundle.getString("tokenValue")
        if (__tokenValue == null) {
          throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
      }
      // Both values have passed their null checks, so they are smart-cast to non-null String here.
      return ReportProblemDeliveryFragmentArgs(__type, __tokenValue)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReportProblemDeliveryFragmentArgs {
      // This repeats the Bundle logic against SavedStateHandle and uses the same keys, so
      // arguments written by toSavedStateHandle round-trip through here.
      val __type : String?
      if (savedStateHandle.contains("type")) {
        // The indexed get infers its type from the String? declaration.
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __tokenValue : String?
      if (savedStateHandle.contains("tokenValue")) {
        __tokenValue = savedStateHandle["tokenValue"]
        if (__tokenValue == null) {
          throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
      }
      return ReportProblemDeliveryFragmentArgs(__type, __tokenValue)
    }
  }
}
