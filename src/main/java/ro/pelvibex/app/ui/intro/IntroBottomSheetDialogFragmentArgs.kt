/*
 * Carries two required navigation arguments, an Int strapiId and a non-null String
 * strapiAnalyticsLabel, to the intro bottom sheet and back, as a Bundle or a SavedStateHandle.
 * toBundle and toSavedStateHandle store each value under a key spelled like its property.
 * fromBundle and fromSavedStateHandle read those same keys back, so the key strings must match on
 * both sides. Both readers throw IllegalArgumentException instead of using a default when a key is
 * absent or holds null.
 */
package ro.pelvibex.app.ui.intro

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IntroBottomSheetDialogFragmentArgs(
    val strapiId: Int,
    val strapiAnalyticsLabel: String,
) : NavArgs {
    @Suppress("CanBeVal", "unused")
    fun toBundle(): Bundle {
        // Renaming a key here without renaming it in fromBundle makes every later read fail with
        // the "missing" error.
        val result = Bundle()
        result.putInt("strapiId", this.strapiId)
        result.putString("strapiAnalyticsLabel", this.strapiAnalyticsLabel)
        return result
    }

    @Suppress("CanBeVal", "unused")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["strapiId"] = this.strapiId
        result["strapiAnalyticsLabel"] = this.strapiAnalyticsLabel
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroBottomSheetDialogFragmentArgs {
            // This is set before the first containsKey, because that call can unparcel the
            // bundle's contents.
            bundle.classLoader = IntroBottomSheetDialogFragmentArgs::class.java.classLoader
            val __strapiId : Int
            // The key is checked first because getInt returns 0 for an absent key, which would
            // pass a missing id off as id 0.
            if (bundle.containsKey("strapiId")) {
                __strapiId = bundle.getInt("strapiId")
            } else {
                throw IllegalArgumentException("Required argument \"strapiId\" is missing and does not have an android:defaultValue")
            }
            val __strapiAnalyticsLabel : String?
            if (bundle.containsKey("strapiAnalyticsLabel")) {
                __strapiAnalyticsLabel = bundle.getString("strapiAnalyticsLabel")
                // The key is known to be present here, so null means a null was stored explicitly,
                // which the non-null property rejects.
                if (__strapiAnalyticsLabel == null) {
                    throw IllegalArgumentException("Argument \"strapiAnalyticsLabel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"strapiAnalyticsLabel\" is missing and does not have an android:defaultValue")
            }
            return IntroBottomSheetDialogFragmentArgs(__strapiId, __strapiAnalyticsLabel)
        }

        @Suppress("NAME_SHADOWING")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IntroBottomSheetDialogFragmentArgs {
            // This is nullable because SavedStateHandle's getter returns a nullable value, so
            // "stored as null" is reported apart from "missing".
            val __strapiId : Int?
            if (savedStateHandle.contains("strapiId")) {
                __strapiId = savedStateHandle["strapiId"]
                if (__strapiId == null) {
                    throw IllegalArgumentException("Argument \"strapiId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"strapiId\" is missing and does not have an android:defaultValue")
            }
            val __strapiAnalyticsLabel : String?
            if (savedStateHandle.contains("strapiAnalyticsLabel")) {
                __strapiAnalyticsLabel = savedStateHandle["strapiAnalyticsLabel"]
                if (__strapiAnalyticsLabel == null) {
                    throw IllegalArgumentException("Argument \"strapiAnalyticsLabel\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"strapiAnalyticsLabel\" is missing and does not have an android:defaultValue")
            }
            // The null checks above let smart casts pass the nullable locals as Int and String.
            return IntroBottomSheetDialogFragmentArgs(__strapiId, __strapiAnalyticsLabel)
        }
    }
}
