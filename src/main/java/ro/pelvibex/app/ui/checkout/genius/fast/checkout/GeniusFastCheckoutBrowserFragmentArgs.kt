/*
 * Carries the one required url argument for the fast-checkout browser screen. It converts that
 * argument to and from a Bundle or a SavedStateHandle, using the same "url" key for both. The
 * from-methods check the value when reading it, so a built instance always holds a non-null url.
 * The to-methods write it back unchanged, so each to/from pair is a round trip.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class GeniusFastCheckoutBrowserFragmentArgs(
    val url: String
) : NavArgs {
    /**
     * Writes the url under the key that fromBundle reads, so fromBundle(args.toBundle()) gives an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeniusFastCheckoutBrowserFragmentArgs {
            // Sets the loader that the bundle uses when it unparcels its contents, and does so
            // before the first read.
            bundle.classLoader = GeniusFastCheckoutBrowserFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key that is present but holds null is rejected apart from a missing key, and
                // each case has its own error message.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return GeniusFastCheckoutBrowserFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GeniusFastCheckoutBrowserFragmentArgs {
            // Applies the same checks as fromBundle, except that no class loader is set here.
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return GeniusFastCheckoutBrowserFragmentArgs(__url)
        }
    }
}
