/*
 * Holds the voucher dialog's one required navigation argument, showVouchersList, and moves it in
 * and out of a Bundle or a SavedStateHandle under that same key. The from* factories throw
 * IllegalArgumentException when the key is absent, and the handle variant also throws on a stored
 * null. So a value written by toBundle or toSavedStateHandle reads back as an equal instance.
 */
package ro.pelvibex.app.ui.checkout.voucher

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddVoucherDialogArgs(val showVouchersList: Boolean) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showVouchersList", this.showVouchersList)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showVouchersList", this.showVouchersList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddVoucherDialogArgs {
      bundle.classLoader = AddVoucherDialogArgs::class.java.classLoader
      val __showVouchersList : Boolean
      // Checking the key first matters because getBoolean returns false for a missing key, which
      // would silently turn an absent argument into false.
      if (bundle.containsKey("showVouchersList")) {
        __showVouchersList = bundle.getBoolean("showVouchersList")
      } else {
        throw IllegalArgumentException("Required argument \"showVouchersList\" is missing and does not have an android:defaultValue")
      }
      return AddVoucherDialogArgs(__showVouchersList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddVoucherDialogArgs {
      val __showVouchersList : Boolean?
      if (savedStateHandle.contains("showVouchersList")) {
        __showVouchersList = savedStateHandle["showVouchersList"]
        // A SavedStateHandle can hold an explicit null under a present key, and a Boolean argument
        // cannot take it.
        if (__showVouchersList == null) {
          throw IllegalArgumentException("Argument \"showVouchersList\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showVouchersList\" is missing and does not have an android:defaultValue")
      }
      return AddVoucherDialogArgs(__showVouchersList)
    }
  }
}
