/*
 * Holds the login dialog's one argument, direction, a nullable NavDeepLink, and moves it to and
 * from a Bundle or a SavedStateHandle under the key "direction". Writing picks Parcelable storage
 * if NavDeepLink implements Parcelable, otherwise Serializable, and throws if it implements
 * neither. Reading requires the key to be present, though its value may be null. A missing key
 * throws IllegalArgumentException.
 */
package ro.pelvibex.app.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.ui.deeplink.NavDeepLink

data class LoginDialogArgs(
    val direction: NavDeepLink?
) : NavArgs {
    @Suppress("CHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared type NavDeepLink, not on the value, so every instance takes
        // the same branch. A null direction is stored as null. If both interfaces match,
        // Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
            result.putParcelable("direction", this.direction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
            result.putSerializable("direction", this.direction as Serializable?)
        } else {
            throw UnsupportedOperationException(NavDeepLink::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        // This uses the same type test as toBundle, but writes into a new SavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
            result.set("direction", this.direction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
            result.set("direction", this.direction as Serializable?)
        } else {
            throw UnsupportedOperationException(NavDeepLink::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginDialogArgs {
            // Setting the class loader lets unparcelling resolve the app's NavDeepLink classes.
            bundle.classLoader = LoginDialogArgs::class.java.classLoader
            val __direction : NavDeepLink?
            if (bundle.containsKey("direction")) {
                if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
                    // A stored null gives a null direction. A missing key is handled separately
                    // below.
                    __direction = bundle.get("direction") as NavDeepLink?
                } else {
                    throw UnsupportedOperationException(NavDeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key is an error, unlike a key that is present with a null value.
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            return LoginDialogArgs(__direction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginDialogArgs {
            val __direction : NavDeepLink?
            if (savedStateHandle.contains("direction")) {
                if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
                    // This is the same rule as fromBundle, read through the typed get of
                    // SavedStateHandle.
                    __direction = savedStateHandle.get<NavDeepLink?>("direction")
                } else {
                    throw UnsupportedOperationException(NavDeepLink::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"direction\" is missing and does not have an android:defaultValue")
            }
            return LoginDialogArgs(__direction)
        }
    }
}
