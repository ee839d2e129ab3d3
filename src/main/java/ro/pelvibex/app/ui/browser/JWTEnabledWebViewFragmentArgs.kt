/*
 * Carries the screen's single required url argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key url. Both readers throw IllegalArgumentException when the key is
 * absent or holds null. As a result, every instance they return has a non-null url.
 */
package ro.pelvibex.app.ui.browser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JWTEnabledWebViewFragmentArgs(
    val url: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JWTEnabledWebViewFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(JWTEnabledWebViewFragmentArgs::class.java.classLoader)
            // Checking containsKey first lets a missing key and a stored null fail with different
            // messages.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // Reaching here means the key was present and its value was non-null.
            return JWTEnabledWebViewFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            JWTEnabledWebViewFragmentArgs {
            // Uses the same two-step check as fromBundle: first the key must exist, then its value
            // must not be null.
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // A handle built by toSavedStateHandle passes these checks, since it always stores url
            // under that key.
            return JWTEnabledWebViewFragmentArgs(__url)
        }
    }
}
