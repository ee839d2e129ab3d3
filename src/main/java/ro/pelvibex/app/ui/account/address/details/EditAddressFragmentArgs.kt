/*
 * Carries the single required addressId argument for the edit-address screen between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "addressId", and the two factory methods read that same key back, so the key must match in all
 * four places.
 */
package ro.pelvibex.app.ui.account.address.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditAddressFragmentArgs(
  val addressId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("addressId", this.addressId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("addressId", this.addressId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditAddressFragmentArgs {
      bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
      val __addressId : Long
      // A missing key fails immediately instead of falling back, because getLong would otherwise
      // return 0 as if it were a real id.
      if (bundle.containsKey("addressId")) {
        __addressId = bundle.getLong("addressId")
      } else {
        throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
      }
      return EditAddressFragmentArgs(__addressId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditAddressFragmentArgs {
      val __addressId : Long?
      if (savedStateHandle.contains("addressId")) {
        __addressId = savedStateHandle["addressId"]
        // The handle can hold an explicit null under the key, which a non-null Long argument
        // cannot accept.
        if (__addressId == null) {
          throw IllegalArgumentException("Argument \"addressId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")
      }
      return EditAddressFragmentArgs(__addressId)
    }
  }
}
