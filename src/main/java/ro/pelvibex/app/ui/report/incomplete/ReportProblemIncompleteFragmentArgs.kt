/*
 * Holds the two string arguments, type and tokenValue, that the incomplete-order report screen
 * needs. It converts them to and from a Bundle or a SavedStateHandle under the same keys. Every
 * to* method and from* factory must agree on the key strings "type" and "tokenValue", and renaming
 * one side breaks the round trip. Both factories reject a missing key or a null value with
 * IllegalArgumentException, so a constructed instance always holds two non-null strings.
 */
package ro.pelvibex.app.ui.report.incomplete

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportProblemIncompleteFragmentArgs(
  val type: String,
  val tokenValue: String
) : NavArgs {
  /**
   * Writes both fields under their key names, and fromBundle reads these same keys back, so
   * toBundle followed by fromBundle gives an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putString("tokenValue", this.tokenValue)
    return result
  }

  /**
   * Same keys as toBundle, so fromSavedStateHandle can rebuild the arguments from a ViewModel's
   * saved state.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type", this.type)
    result.set("tokenValue", this.tokenValue)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportProblemIncompleteFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(ReportProblemIncompleteFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        // A key that is present but holds null fails with its own message, separate from the
        // missing-key case below, so the two errors tell an absent argument apart from a null one.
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
      return ReportProblemIncompleteFragmentArgs(__type, __tokenValue)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReportProblemIncompleteFragmentArgs {
      // Mirrors fromBundle against a SavedStateHandle, with the same keys, the same order of reads
      // and the same two error cases for each argument.
      val __type : String?
      if (savedStateHandle.contains("type")) {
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
      return ReportProblemIncompleteFragmentArgs(__type, __tokenValue)
    }
  }
}
