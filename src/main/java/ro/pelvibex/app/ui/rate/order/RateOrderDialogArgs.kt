/*
 * Carries the six arguments of the order-rating dialog and converts them to and from a Bundle or a
 * SavedStateHandle, always under keys spelled like the property names. The two writers store every
 * property, deliveryDate included even when it is null, so reading their output back with the
 * matching reader gives an equal object. Both readers check the keys in declaration order. They
 * throw IllegalArgumentException at the first key that is absent, or that holds null for anything
 * other than deliveryDate.
 */
package ro.pelvibex.app.ui.rate.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The properties map one to one onto the stored keys. Only deliveryDate may hold null, but its key
 * must still be present when the arguments are read back.
 */
data class RateOrderDialogArgs(
  val orderToken: String,
  val orderStatus: String,
  val deliveryDate: String?,
  val orderTotal: Float,
  val currency: String,
  val feedbackUrl: String,
) : NavArgs {
    /**
     * Puts all six values under their property names. A null deliveryDate is stored as an explicit
     * null entry, which keeps the key present so that fromBundle accepts it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderToken", this.orderToken)
        result.putString("orderStatus", this.orderStatus)
        result.putString("deliveryDate", this.deliveryDate)
        result.putFloat("orderTotal", this.orderTotal)
        result.putString("currency", this.currency)
        result.putString("feedbackUrl", this.feedbackUrl)
        return result
    }

    /**
     * Uses the same keys and values as toBundle, but targets a SavedStateHandle. orderTotal goes
     * in boxed as a Float.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orderToken", this.orderToken)
        result.set("orderStatus", this.orderStatus)
        result.set("deliveryDate", this.deliveryDate)
        result.set("orderTotal", this.orderTotal)
        result.set("currency", this.currency)
        result.set("feedbackUrl", this.feedbackUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateOrderDialogArgs {
            // Sets the class loader before any read, so that unparcelling the bundle resolves the
            // app's classes rather than relying on the default loader.
            bundle.classLoader = RateOrderDialogArgs::class.java.classLoader
            // Each block below checks presence first and nullness second. For example, a bundle
            // holding only orderToken passes this block and then fails at orderStatus as missing.
            val __orderToken : String?
            if (bundle.containsKey("orderToken")) {
                __orderToken = bundle.getString("orderToken")
                if (__orderToken == null) {
                    throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
            }
            val __orderStatus : String?
            if (bundle.containsKey("orderStatus")) {
                __orderStatus = bundle.getString("orderStatus")
                if (__orderStatus == null) {
                    throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
            }
            // deliveryDate has no null check. A present key with a null value is accepted, but a
            // missing key still throws.
            val __deliveryDate : String?
            if (bundle.containsKey("deliveryDate")) {
                __deliveryDate = bundle.getString("deliveryDate")
            } else {
                throw IllegalArgumentException("Required argument \"deliveryDate\" is missing and does not have an android:defaultValue")
            }
            val __orderTotal : Float
            // The containsKey guard matters because getFloat returns 0f for an absent key. Without
            // it, a missing total would pass silently as zero.
            if (bundle.containsKey("orderTotal")) {
                __orderTotal = bundle.getFloat("orderTotal")
            } else {
                throw IllegalArgumentException("Required argument \"orderTotal\" is missing and does not have an android:defaultValue")
            }
            val __currency : String?
            if (bundle.containsKey("currency")) {
                __currency = bundle.getString("currency")
                if (__currency == null) {
                    throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
            }
            val __feedbackUrl : String?
            if (bundle.containsKey("feedbackUrl")) {
                __feedbackUrl = bundle.getString("feedbackUrl")
                if (__feedbackUrl == null) {
                    throw IllegalArgumentException("Argument \"feedbackUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedbackUrl\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed positionally, so their order must match the constructor's
            // property order.
            return RateOrderDialogArgs(__orderToken, __orderStatus, __deliveryDate,
                    __orderTotal, __currency, __feedbackUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateOrderDialogArgs {
            // Mirrors fromBundle for a SavedStateHandle, with the same order of checks and the
            // same acceptance of a null deliveryDate.
            val __orderToken : String?
            if (savedStateHandle.contains("orderToken")) {
                __orderToken = savedStateHandle["orderToken"]
                if (__orderToken == null) {
                    throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
            }
            val __orderStatus : String?
            if (savedStateHandle.contains("orderStatus")) {
                __orderStatus = savedStateHandle["orderStatus"]
                if (__orderStatus == null) {
                    throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
            }
            val __deliveryDate : String?
            if (savedStateHandle.contains("deliveryDate")) {
                __deliveryDate = savedStateHandle["deliveryDate"]
            } else {
                throw IllegalArgumentException("Required argument \"deliveryDate\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, the total is read as a nullable Float because the handle can
            // store null under this key. That case is rejected rather than defaulting to zero.
            val __orderTotal : Float?
            if (savedStateHandle.contains("orderTotal")) {
                __orderTotal = savedStateHandle["orderTotal"]
                if (__orderTotal == null) {
                    throw IllegalArgumentException("Argument \"orderTotal\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderTotal\" is missing and does not have an android:defaultValue")
            }
            val __currency : String?
            if (savedStateHandle.contains("currency")) {
                __currency = savedStateHandle["currency"]
                if (__currency == null) {
                    throw IllegalArgumentException("Argument \"currency\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currency\" is missing and does not have an android:defaultValue")
            }
            val __feedbackUrl : String?
            if (savedStateHandle.contains("feedbackUrl")) {
                __feedbackUrl = savedStateHandle["feedbackUrl"]
                if (__feedbackUrl == null) {
                    throw IllegalArgumentException("Argument \"feedbackUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedbackUrl\" is missing and does not have an android:defaultValue")
            }
            return RateOrderDialogArgs(__orderToken, __orderStatus, __deliveryDate,
                    __orderTotal, __currency, __feedbackUrl)
        }
    }
}
