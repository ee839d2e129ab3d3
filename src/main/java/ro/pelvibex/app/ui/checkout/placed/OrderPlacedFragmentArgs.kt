/*
 * Holds the three navigation arguments of the order-placed screen and converts them to and from a
 * Bundle under the same string keys. orderId and isCompleted are required, and fromBundle throws
 * IllegalArgumentException when either is absent. checkForNewsletter falls back to false, both as
 * the constructor default and when its key is missing from the bundle.
 */
package ro.pelvibex.app.ui.checkout.placed

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderPlacedFragmentArgs(
    val orderId: String,
    val isCompleted: Boolean,
    val checkForNewsletter: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("orderId", orderId)
        __result.putBoolean("isCompleted", isCompleted)
        __result.putBoolean("checkForNewsletter", checkForNewsletter)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): OrderPlacedFragmentArgs {
            // The class loader is set before any read, so values unparceled from this bundle
            // resolve against the app's classes.
            __bundle.classLoader = OrderPlacedFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (__bundle.containsKey("orderId")) {
                __orderId = __bundle.getString("orderId")
                // A key that is present but holds null is rejected just like a missing key,
                // because the field is non-null.
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __isCompleted : Boolean
            if (__bundle.containsKey("isCompleted")) {
                __isCompleted = __bundle.getBoolean("isCompleted")
            } else {
                throw IllegalArgumentException("Required argument \"isCompleted\" is missing and does not have an android:defaultValue")
            }
            val __checkForNewsletter : Boolean
            // Example: a bundle holding only orderId "A1" and isCompleted true yields
            // OrderPlacedFragmentArgs("A1", true, false).
            if (__bundle.containsKey("checkForNewsletter")) {
                __checkForNewsletter = __bundle.getBoolean("checkForNewsletter")
            } else {
                __checkForNewsletter = false
            }
            return OrderPlacedFragmentArgs(__orderId, __isCompleted, __checkForNewsletter)
        }
    }
}
