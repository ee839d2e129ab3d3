/*
 * Holds the dialog's two arguments, an order item id and a comment, and converts them to and from
 * Bundle and SavedStateHandle under the keys "orderItemId" and "comment". Reading either form
 * throws IllegalArgumentException when a key is absent or holds null, so both values are required
 * and neither has a default.
 */
package ro.pelvibex.app.ui.products.instruction

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddInstructionDialogArgs(
  val orderItemId: Long,
  val comment: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("orderItemId", this.orderItemId)
    result.putString("comment", this.comment)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderItemId", this.orderItemId)
    result.set("comment", this.comment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddInstructionDialogArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(AddInstructionDialogArgs::class.java.classLoader)
      val __orderItemId : Long
      if (bundle.containsKey("orderItemId")) {
        // The key is checked with containsKey first, so a missing id throws instead of silently
        // becoming getLong's default of 0.
        __orderItemId = bundle.getLong("orderItemId")
      } else {
        throw IllegalArgumentException("Required argument \"orderItemId\" is missing and does not have an android:defaultValue")
      }
      val __comment : String?
      if (bundle.containsKey("comment")) {
        __comment = bundle.getString("comment")
        // A present key that holds null is rejected because comment is non-null. An empty string
        // passes.
        if (__comment == null) {
          throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
      }
      return AddInstructionDialogArgs(__orderItemId, __comment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddInstructionDialogArgs {
      val __orderItemId : Long?
      if (savedStateHandle.contains("orderItemId")) {
        // The handle can hold null under a present key, so the value is typed Long? and null is
        // rejected before construction.
        __orderItemId = savedStateHandle["orderItemId"]
        if (__orderItemId == null) {
          throw IllegalArgumentException("Argument \"orderItemId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderItemId\" is missing and does not have an android:defaultValue")
      }
      val __comment : String?
      if (savedStateHandle.contains("comment")) {
        __comment = savedStateHandle["comment"]
        if (__comment == null) {
          throw IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue")
      }
      return AddInstructionDialogArgs(__orderItemId, __comment)
    }
  }
}
