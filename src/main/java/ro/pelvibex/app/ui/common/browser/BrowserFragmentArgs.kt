/*
 * Carries the three required string arguments for the browser screen and converts them to and from
 * the two containers navigation uses: a Bundle and a SavedStateHandle. Each writer stores a value
 * under a key equal to its property name, and each reader looks up those same keys, so the key
 * strings must match on both sides. Reading is strict: a key that is absent, or present with a
 * null value, throws IllegalArgumentException instead of falling back to a default. A round trip
 * through either form gives an equal data-class instance.
 */
package ro.pelvibex.app.ui.common.browser

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class BrowserFragmentArgs(
    public val url: String,
    public val orderToken: String,
    public val urlName: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call. fromBundle reads it back, so adding a property means
     * adding both a put here and a matching read step there.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("orderToken", this.orderToken)
        result.putString("urlName", this.urlName)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read the handle built here.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("orderToken", this.orderToken)
        result.set("urlName", this.urlName)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BrowserFragmentArgs {
            // Set before the first key lookup, so any unparceling of the bundle's contents uses
            // this class's loader.
            bundle.setClassLoader(BrowserFragmentArgs::class.java.getClassLoader())
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // containsKey alone is not enough. A bundle where url was put as null passes the
                // check but is rejected here, while a bundle with no url key fails in the else
                // branch.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // Fields are checked in the order url, orderToken, urlName, so when several are
            // missing only the first one is reported.
            val __orderToken : String?
            if (bundle.containsKey("orderToken")) {
                __orderToken = bundle.getString("orderToken")
                if (__orderToken == null) {
                    throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
            }
            val __urlName : String?
            if (bundle.containsKey("urlName")) {
                __urlName = bundle.getString("urlName")
                if (__urlName == null) {
                    throw IllegalArgumentException("Argument \"urlName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urlName\" is missing and does not have an android:defaultValue")
            }
            // Empty strings pass, since only absence and null are rejected.
            return BrowserFragmentArgs(__url, __orderToken, __urlName)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrowserFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle.get<String?>("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __orderToken : String?
            if (savedStateHandle.contains("orderToken")) {
                __orderToken = savedStateHandle.get<String?>("orderToken")
                if (__orderToken == null) {
                    throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
            }
            val __urlName : String?
            if (savedStateHandle.contains("urlName")) {
                __urlName = savedStateHandle.get<String?>("urlName")
                if (__urlName == null) {
                    throw IllegalArgumentException("Argument \"urlName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urlName\" is missing and does not have an android:defaultValue")
            }
            return BrowserFragmentArgs(__url, __orderToken, __urlName)
        }
    }
}
