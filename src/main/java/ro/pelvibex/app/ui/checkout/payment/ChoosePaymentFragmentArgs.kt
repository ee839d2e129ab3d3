/*
 * Carries the arguments of the payment chooser screen: a required array of payment method codes
 * and a flag that defaults to false. toBundle and toSavedStateHandle write both values under the
 * keys "paymentMethodCodes" and "triedToPlace", and fromBundle and fromSavedStateHandle read them
 * back under the same keys, so both sides must change together. Reading throws
 * IllegalArgumentException when the codes key is absent or holds null, while an absent flag falls
 * back to false.
 */
package ro.pelvibex.app.ui.checkout.payment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class ChoosePaymentFragmentArgs(
    val paymentMethodCodes: Array<String?>,
    val triedToPlace: Boolean = false,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The array is stored as it is, and its elements may be null because the element type
        // allows it.
        result.putStringArray("paymentMethodCodes", this.paymentMethodCodes)
        result.putBoolean("triedToPlace", this.triedToPlace)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paymentMethodCodes"] = this.paymentMethodCodes
        result["triedToPlace"] = this.triedToPlace
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromBundle(bundle: Bundle): ChoosePaymentFragmentArgs {
            // The class loader is set before any read, so values in the bundle are unpacked with
            // this app's classes.
            bundle.setClassLoader(ChoosePaymentFragmentArgs::class.java.getClassLoader())
            val __paymentMethodCodes : Array<String?>?
            if (bundle.containsKey("paymentMethodCodes")) {
                // A key that is present but mapped to null is rejected just below, in the same way
                // as a missing key.
                __paymentMethodCodes = bundle.getStringArray("paymentMethodCodes")
                if (__paymentMethodCodes == null) {
                    throw IllegalArgumentException("Argument \"paymentMethodCodes\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentMethodCodes\" is missing and does not have an android:defaultValue")
            }
            val __triedToPlace : Boolean
            // Unlike the codes, the flag is optional: a missing key gives false, which matches the
            // constructor default.
            if (bundle.containsKey("triedToPlace")) {
                __triedToPlace = bundle.getBoolean("triedToPlace")
            } else {
                __triedToPlace = false
            }
            return ChoosePaymentFragmentArgs(__paymentMethodCodes, __triedToPlace)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ChoosePaymentFragmentArgs {
            val __paymentMethodCodes : Array<String?>?
            if (savedStateHandle.contains("paymentMethodCodes")) {
                __paymentMethodCodes = savedStateHandle["paymentMethodCodes"]
                if (__paymentMethodCodes == null) {
                    throw IllegalArgumentException("Argument \"paymentMethodCodes\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentMethodCodes\" is missing and does not have an android:defaultValue")
            }
            val __triedToPlace : Boolean?
            if (savedStateHandle.contains("triedToPlace")) {
                // Here a present key that holds null throws, whereas in fromBundle getBoolean
                // would return false for such a key.
                __triedToPlace = savedStateHandle["triedToPlace"]
                if (__triedToPlace == null) {
                    throw IllegalArgumentException("Argument \"triedToPlace\" of type boolean does not support null values")
                }
            } else {
                __triedToPlace = false
            }
            return ChoosePaymentFragmentArgs(__paymentMethodCodes, __triedToPlace)
        }
    }
}
