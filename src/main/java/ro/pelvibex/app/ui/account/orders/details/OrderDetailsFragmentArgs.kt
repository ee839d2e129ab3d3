/*
 * Carries the order details screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "orderId" and "hasRetryAction". Writers and readers must use the
 * same key strings, or the readers will not find the values. orderId is required: both readers
 * throw IllegalArgumentException when it is absent or null. hasRetryAction is optional and falls
 * back to false when its key is missing.
 */
package ro.pelvibex.app.ui.account.orders.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(
    val orderId: String,
    val hasRetryAction: Boolean = false
) : NavArgs {
    /**
     * Example: OrderDetailsFragmentArgs("123") gives a bundle with orderId "123" and
     * hasRetryAction false, and fromBundle turns it back into an instance equal to the first.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("orderId", this.orderId)
        __outBundle.putBoolean("hasRetryAction", this.hasRetryAction)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("orderId", this.orderId)
        __outSavedStateHandle.set("hasRetryAction", this.hasRetryAction)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // Makes the bundle use this class's loader when it unparcels its contents.
            bundle.classLoader =
                    OrderDetailsFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __hasRetryAction : Boolean
            // getBoolean would also return false for a missing key; the explicit branch matches
            // the declared default.
            if (bundle.containsKey("hasRetryAction")) {
                __hasRetryAction = bundle.getBoolean("hasRetryAction")
            } else {
                __hasRetryAction = false
            }
            return OrderDetailsFragmentArgs(__orderId, __hasRetryAction)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailsFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __hasRetryAction : Boolean?
            if (savedStateHandle.contains("hasRetryAction")) {
                __hasRetryAction = savedStateHandle["hasRetryAction"]
                // Unlike the Bundle path, where getBoolean reads a stored null as false, a stored
                // null here is rejected.
                if (__hasRetryAction == null) {
                    throw IllegalArgumentException("Argument \"hasRetryAction\" of type boolean does not support null values")
                }
            } else {
                __hasRetryAction = false
            }
            return OrderDetailsFragmentArgs(__orderId, __hasRetryAction)
        }
    }
}
