/*
 * Holds the one required connectUrl argument for the add-Edenred screen and moves it to and from a
 * Bundle or a SavedStateHandle, always under the key "connectUrl". The two from-methods mirror the
 * two to-methods, so a value written by toBundle reads back unchanged through fromBundle. Both
 * readers throw IllegalArgumentException on a missing key or a null value, so any instance holds a
 * non-null string.
 */
package ro.pelvibex.app.ui.meal.edenred

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddEdenredFragmentArgs(
        val connectUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("connectUrl", this.connectUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("connectUrl", this.connectUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEdenredFragmentArgs {
            // Sets the loader the bundle uses to unparcel its values before the first key is read.
            bundle.classLoader = AddEdenredFragmentArgs::class.java.classLoader
            val __connectUrl : String?
            if (bundle.containsKey("connectUrl")) {
                __connectUrl = bundle.getString("connectUrl")
                if (__connectUrl == null) {
                    throw IllegalArgumentException("Argument \"connectUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectUrl\" is missing and does not have an android:defaultValue")
            }
            return AddEdenredFragmentArgs(__connectUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddEdenredFragmentArgs {
            val __connectUrl : String?
            if (savedStateHandle.contains("connectUrl")) {
                // The handle's value is read as String?, so a stored null reaches the check below
                // instead of failing here.
                __connectUrl = savedStateHandle["connectUrl"]
                if (__connectUrl == null) {
                    throw IllegalArgumentException("Argument \"connectUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectUrl\" is missing and does not have an android:defaultValue")
            }
            return AddEdenredFragmentArgs(__connectUrl)
        }
    }
}
