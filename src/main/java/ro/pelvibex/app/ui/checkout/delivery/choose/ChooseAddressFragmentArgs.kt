/*
 * Holds the address chooser's one navigation argument, defaultAddressId, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "defaultAddressId". Both read paths fall back
 * to -1L when the key is absent, so an empty Bundle yields defaultAddressId = -1.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChooseAddressFragmentArgs @JvmOverloads constructor(
    public val defaultAddressId: Long = -1L
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("defaultAddressId", this.defaultAddressId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("defaultAddressId", this.defaultAddressId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChooseAddressFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ChooseAddressFragmentArgs::class.java.classLoader
            val __defaultAddressId : Long
            if (bundle.containsKey("defaultAddressId")) {
                __defaultAddressId = bundle.getLong("defaultAddressId")
            } else {
                __defaultAddressId = -1L
            }
            return ChooseAddressFragmentArgs(__defaultAddressId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChooseAddressFragmentArgs {
            val __defaultAddressId : Long?
            if (savedStateHandle.contains("defaultAddressId")) {
                // A key that is present but maps to null is rejected, because the argument is a
                // non-null Long.
                __defaultAddressId = savedStateHandle["defaultAddressId"]
                if (__defaultAddressId == null) {
                    throw IllegalArgumentException("Argument \"defaultAddressId\" of type long does not support null values")
                }
            } else {
                __defaultAddressId = -1L
            }
            return ChooseAddressFragmentArgs(__defaultAddressId)
        }
    }
}
