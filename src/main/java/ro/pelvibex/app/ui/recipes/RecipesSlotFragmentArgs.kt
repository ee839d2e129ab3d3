/*
 * Carries one required deeplink string as navigation arguments and converts it to and from a
 * Bundle or a SavedStateHandle under the key "deeplink". Both readers throw
 * IllegalArgumentException when the key is absent or its value is null. A value written by
 * toBundle or toSavedStateHandle therefore reads back unchanged.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RecipesSlotFragmentArgs(
    val deeplink: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deeplink", this.deeplink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("deeplink", this.deeplink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipesSlotFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = RecipesSlotFragmentArgs::class.java.classLoader
            val __deeplink : String?
            if (bundle.containsKey("deeplink")) {
                __deeplink = bundle.getString("deeplink")
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two failures give different messages.
                if (__deeplink == null) {
                    throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
            }
            return RecipesSlotFragmentArgs(__deeplink)
        }

        /**
         * Unlike fromBundle, no class loader is set here, and the value is read straight from the
         * handle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipesSlotFragmentArgs {
            val __deeplink : String?
            if (savedStateHandle.contains("deeplink")) {
                __deeplink = savedStateHandle["deeplink"]
                if (__deeplink == null) {
                    throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
            }
            return RecipesSlotFragmentArgs(__deeplink)
        }
    }
}
