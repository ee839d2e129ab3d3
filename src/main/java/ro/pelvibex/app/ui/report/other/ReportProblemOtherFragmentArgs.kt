/*
 * Carries four required string arguments for a navigation destination and converts them to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each property under a
 * key equal to its name, and fromBundle and fromSavedStateHandle read those same keys back to
 * rebuild an instance, so the key strings must stay identical across all four methods. Reading
 * fails with IllegalArgumentException when any key is absent or maps to null, because none of the
 * arguments has a default value.
 */
package ro.pelvibex.app.ui.report.other

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class ReportProblemOtherFragmentArgs(
    val type: String,
    val tokenValue: String,
    val reason: String,
    val reasonCode: String,
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The keys must match the ones fromBundle reads, or a round
     * trip fails with a missing-argument error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("tokenValue", this.tokenValue)
        result.putString("reason", this.reason)
        result.putString("reasonCode", this.reasonCode)
        return result
    }

    /**
     * Holds the same four keys as toBundle, so fromSavedStateHandle can read back what this
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("type", type)
            set("tokenValue", tokenValue)
            set("reason", reason)
            set("reasonCode", reasonCode)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportProblemOtherFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read from it.
            bundle.classLoader = ReportProblemOtherFragmentArgs::class.java.classLoader
            // Each argument is checked in two steps, presence first and then null. A bundle
            // without "type" gets the missing-argument message, while a bundle whose "type" key
            // maps to null gets the non-null message.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Arguments are checked in the order type, tokenValue, reason, reasonCode, so only the
            // first failing one is reported. For example, if both reason and reasonCode are
            // absent, the exception names reason.
            val __tokenValue : String?
            if (bundle.containsKey("tokenValue")) {
                __tokenValue = bundle.getString("tokenValue")
                if (__tokenValue == null) {
                    throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
            }
            val __reason : String?
            if (bundle.containsKey("reason")) {
                __reason = bundle.getString("reason")
                if (__reason == null) {
                    throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
            }
            val __reasonCode : String?
            if (bundle.containsKey("reasonCode")) {
                __reasonCode = bundle.getString("reasonCode")
                if (__reasonCode == null) {
                    throw IllegalArgumentException("Argument \"reasonCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reasonCode\" is missing and does not have an android:defaultValue")
            }
            // All four values are known to be non-null at this point, because every null or
            // missing branch above throws before reaching here.
            return ReportProblemOtherFragmentArgs(__type, __tokenValue, __reason, __reasonCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportProblemOtherFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
                // The type to read is taken from the declared String? variable.
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __tokenValue : String?
            if (savedStateHandle.contains("tokenValue")) {
                __tokenValue = savedStateHandle["tokenValue"]
                if (__tokenValue == null) {
                    throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
            }
            val __reason : String?
            if (savedStateHandle.contains("reason")) {
                __reason = savedStateHandle["reason"]
                if (__reason == null) {
                    throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
            }
            val __reasonCode : String?
            if (savedStateHandle.contains("reasonCode")) {
                __reasonCode = savedStateHandle["reasonCode"]
                if (__reasonCode == null) {
                    throw IllegalArgumentException("Argument \"reasonCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reasonCode\" is missing and does not have an android:defaultValue")
            }
            // An instance is built only after all four keys have been found with non-null values.
            return ReportProblemOtherFragmentArgs(__type, __tokenValue, __reason, __reasonCode)
        }
    }
}
