/*
 * Holds the PDF browser screen's three navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "url", "urlName" and "orderToken". The to-methods write
 * every field, including a null orderToken. The from-methods read the same keys back and throw
 * IllegalArgumentException when url or urlName is absent or null. An absent or null orderToken
 * becomes null. A round trip through either pair gives an instance equal to the one it started
 * from.
 */
package ro.pelvibex.app.ui.common.browser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * url and urlName are required and non-null; orderToken is optional and defaults to null when
 * callers omit it.
 */
data class PdfDownloadBrowserArgs(
    val url: String,
    val urlName: String,
    val orderToken: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("url", this.url)
        __outBundle.putString("urlName", this.urlName)
        // A null orderToken is still stored under its key, so fromBundle later finds the key and
        // reads null back instead of taking the absent-key branch.
        __outBundle.putString("orderToken", this.orderToken)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("url", this.url)
        __outSavedStateHandle.set("urlName", this.urlName)
        // As in toBundle, the orderToken key is set even when its value is null, so
        // contains("orderToken") is true on the way back.
        __outSavedStateHandle.set("orderToken", this.orderToken)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfDownloadBrowserArgs {
            // The class loader is set before any read so that values unparcelled from this bundle
            // resolve against the app's own classes.
            bundle.setClassLoader(PdfDownloadBrowserArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key that is present but holds null is rejected like a missing key, with a
                // message that tells the two cases apart.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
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
            val __orderToken : String?
            if (bundle.containsKey("orderToken")) {
                __orderToken = bundle.getString("orderToken")
            } else {
                __orderToken = null
            }
            return PdfDownloadBrowserArgs(__url, __urlName, __orderToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PdfDownloadBrowserArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __urlName : String?
            if (savedStateHandle.contains("urlName")) {
                __urlName = savedStateHandle["urlName"]
                if (__urlName == null) {
                    throw IllegalArgumentException("Argument \"urlName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urlName\" is missing and does not have an android:defaultValue")
            }
            val __orderToken : String?
            if (savedStateHandle.contains("orderToken")) {
                __orderToken = savedStateHandle["orderToken"]
            } else {
                __orderToken = null
            }
            return PdfDownloadBrowserArgs(__url, __urlName, __orderToken)
        }
    }
}
