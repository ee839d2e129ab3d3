/*
 * Carries the optional errorMessage navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the same "errorMessage" key.
 */
package ro.pelvibex.app.ui.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(
    val errorMessage: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // A null message is still written, so the key is present and reads back as null.
        __outBundle.putString("errorMessage", this.errorMessage)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("errorMessage", this.errorMessage)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = CheckoutFragmentArgs::class.java.classLoader
            val __argErrorMessage : String?
            if (bundle.containsKey("errorMessage")) {
              __argErrorMessage = bundle.getString("errorMessage")
            } else {
              __argErrorMessage = null
            }
            return CheckoutFragmentArgs(__argErrorMessage)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CheckoutFragmentArgs {
            val __argErrorMessage : String?
            if (savedStateHandle.contains("errorMessage")) {
              __argErrorMessage = savedStateHandle["errorMessage"]
            } else {
              __argErrorMessage = null
            }
            return CheckoutFragmentArgs(__argErrorMessage)
        }
    }
}
