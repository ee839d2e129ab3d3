/*
 * Holds the billing dialog's two required arguments, the invoice array and the order token, and
 * converts them to and from a Bundle or a SavedStateHandle. Both writers use the keys "invoices"
 * and "orderToken", and both readers look up exactly those keys, so a rename must be made on every
 * side. Reading is strict: a missing key or a null value throws IllegalArgumentException, and an
 * array element that is not an Invoice throws ClassCastException.
 */
package ro.pelvibex.app.ui.account.orders.details.billing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ro.pelvibex.app.data.models.local.Invoice

data class BillingDialogArgs(
    val invoices: Array<Invoice>,
    val orderToken: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The invoices are stored as a Parcelable array, which fromBundle casts back element by
        // element.
        result.putParcelableArray("invoices", this.invoices as Array<out Parcelable>)
        result.putString("orderToken", this.orderToken)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("invoices", this.invoices as Array<out Parcelable>)
        result.set("orderToken", this.orderToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillingDialogArgs {
            // The class loader is set so the Bundle can unmarshal the Invoice parcelables.
            bundle.setClassLoader(BillingDialogArgs::class.java.classLoader)
            val __invoices : Array<Invoice>?
            if (bundle.containsKey("invoices")) {
                val __array = bundle.getParcelableArray("invoices")
                __invoices = if (__array != null) {
                    // Each stored element is cast back to Invoice, rebuilding a typed array from
                    // the untyped Parcelable array.
                    __array.map { it as Invoice }.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoices\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected here with its own message.
            if (__invoices == null) {
                throw IllegalArgumentException("Argument \"invoices\" is marked as non-null but was passed a null value.")
            }
            val __orderToken : String?
            if (bundle.containsKey("orderToken")) {
                __orderToken = bundle.getString("orderToken")
                if (__orderToken == null) {
                    throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
            }
            return BillingDialogArgs(__invoices, __orderToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillingDialogArgs {
            val __invoices : Array<Invoice>?
            if (savedStateHandle.contains("invoices")) {
                val __array = savedStateHandle.get<Array<Parcelable>?>("invoices")
                __invoices = if (__array != null) {
                    __array.map { it as Invoice }.toTypedArray()
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"invoices\" is missing and does not have an android:defaultValue")
            }
            if (__invoices == null) {
                throw IllegalArgumentException("Argument \"invoices\" is marked as non-null but was passed a null value")
            }
            val __orderToken : String?
            if (savedStateHandle.contains("orderToken")) {
                // The key is present but its value may still be null, which is rejected just
                // below.
                __orderToken = savedStateHandle["orderToken"]
                if (__orderToken == null) {
                    throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
            }
            return BillingDialogArgs(__invoices, __orderToken)
        }
    }
}
