/*
 * Carries the single pageType navigation argument for this trial fragment and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "pageType". Both readers fall back to
 * "unknown" only when the key is absent, but throw when the key is present with a null value.
 */
package ro.pelvibex.app.ui.genius.promo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GeniusTrial3MFragmentArgs(
    val pageType: String = "unknown",
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so a round trip through the bundle gives
     * back an equal object.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("pageType", this@GeniusTrial3MFragmentArgs.pageType)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("pageType", this@GeniusTrial3MFragmentArgs.pageType)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeniusTrial3MFragmentArgs {
            bundle.setClassLoader(GeniusTrial3MFragmentArgs::class.java.classLoader)
            val __pageType: String?
            if (bundle.containsKey("pageType")) {
                __pageType = bundle.getString("pageType")
                // A bundle holding "pageType" mapped to null throws here, whereas a bundle without
                // that key yields pageType "unknown".
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __pageType = "unknown"
            }
            return GeniusTrial3MFragmentArgs(__pageType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GeniusTrial3MFragmentArgs {
            val __pageType: String?
            if (savedStateHandle.contains("pageType")) {
                __pageType = savedStateHandle["pageType"]
                // Same rule as fromBundle: a stored null is rejected, and only a missing key takes
                // the default.
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value")
                }
            } else {
                __pageType = "unknown"
            }
            return GeniusTrial3MFragmentArgs(__pageType)
        }
    }
}
