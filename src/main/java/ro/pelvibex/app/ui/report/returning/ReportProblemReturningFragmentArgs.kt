/*
 * Holds the two string arguments, type and tokenValue, that the returning report-problem screen
 * receives, and converts them to and from a Bundle or a SavedStateHandle under the keys "type" and
 * "tokenValue". The two writers store both values. The two readers read them back and throw
 * IllegalArgumentException when a key is missing or its value is null, so every instance built by
 * a reader holds two non-null strings. Writers and readers must use the same key strings, or
 * reading throws.
 */
package ro.pelvibex.app.ui.report.returning

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReportProblemReturningFragmentArgs(
    val type: String,
    val tokenValue: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Both values go in under fixed keys that fromBundle reads, so the pair round-trips: type
        // "a" with tokenValue "b" comes back as an equal instance.
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("tokenValue", this.tokenValue)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("tokenValue", this.tokenValue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportProblemReturningFragmentArgs {
            // The bundle is given this class's loader before any read, so its contents unparcel
            // with a loader that can resolve the app's classes.
            bundle.setClassLoader(ReportProblemReturningFragmentArgs::class.java.classLoader)
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __tokenValue : String?
            if (bundle.containsKey("tokenValue")) {
                __tokenValue = bundle.getString("tokenValue")
                if (__tokenValue == null) {
                    throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
            }
            return ReportProblemReturningFragmentArgs(__type, __tokenValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReportProblemReturningFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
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
            return ReportProblemReturningFragmentArgs(__type, __tokenValue)
        }
    }
}
