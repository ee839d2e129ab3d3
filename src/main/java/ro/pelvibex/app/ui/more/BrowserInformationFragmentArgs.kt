/*
 * Holds the required url argument for the browser screen and moves it to and from a Bundle or a
 * SavedStateHandle under the key "url". Each reader throws IllegalArgumentException when the key
 * is absent or maps to null, so an instance never carries a null url; an empty string still passes
 * and is handled by the fragment.
 */
package ro.pelvibex.app.ui.more

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BrowserInformationFragmentArgs(
        val url: String
) : NavArgs {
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
        fun fromBundle(bundle: Bundle): BrowserInformationFragmentArgs {
            // Sets the bundle's unparcelling loader before any key is read.
            bundle.classLoader = BrowserInformationFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return BrowserInformationFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowserInformationFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                // The handle's value is read as String?, and a stored null fails just like a
                // missing key.
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return BrowserInformationFragmentArgs(__url)
        }
    }
}
