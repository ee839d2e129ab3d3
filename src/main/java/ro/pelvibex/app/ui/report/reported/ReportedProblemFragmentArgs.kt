/*
 * Holds the one required navigation argument, tokenValue. It is written to a Bundle or a
 * SavedStateHandle, and read back from either, under the key "tokenValue". Both readers throw
 * IllegalArgumentException when the key is absent or its value is null, so an instance always
 * carries a non-null token.
 */
package ro.pelvibex.app.ui.report.reported

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportedProblemFragmentArgs(
  val tokenValue: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tokenValue", this.tokenValue)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tokenValue", this.tokenValue)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportedProblemFragmentArgs {
      // Sets the class loader before anything is read, so values are unparceled with this class's
      // loader.
      bundle.classLoader = ReportedProblemFragmentArgs::class.java.classLoader
      val __tokenValue : String?
      if (bundle.containsKey("tokenValue")) {
        __tokenValue = bundle.getString("tokenValue")
        // A key that is present but holds null is rejected just like a missing key.
        if (__tokenValue == null) {
          throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
      }
      return ReportedProblemFragmentArgs(__tokenValue)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReportedProblemFragmentArgs {
      val __tokenValue : String?
      if (savedStateHandle.contains("tokenValue")) {
        // The typed get relies on the declared String? type; a value stored under this key with
        // another type is not checked here.
        __tokenValue = savedStateHandle["tokenValue"]
        if (__tokenValue == null) {
          throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
      }
      return ReportedProblemFragmentArgs(__tokenValue)
    }
  }
}
