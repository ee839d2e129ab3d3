/*
 * Carries the cart screen's arguments: a required order token and an optional array of
 * ProductSummary values that defaults to null. The to- methods write both values under
 * "orderToken" and "initialOrderProducts", and the companion's from- methods read them back and
 * rebuild the product array one element at a time. A missing or null token throws
 * IllegalArgumentException, while a missing or null product array just gives null.
 */
package ro.pelvibex.app.ui.checkout.products

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ro.pelvibex.app.data.models.local.ProductSummary

@StabilityInferred(parameters = 0)
data class CartContentFragmentArgs(
    val orderToken: String,
    val initialOrderProducts: Array<ProductSummary>? = null,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // A null array is still stored under its key, so containsKey is true on the way back and
        // the null check in fromBundle handles that case.
        result.putParcelableArray("initialOrderProducts", this.initialOrderProducts)
        result.putString("orderToken", this.orderToken)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["initialOrderProducts"] = this.initialOrderProducts
        result["orderToken"] = this.orderToken
        return result
    }

    public companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromBundle(bundle: Bundle): CartContentFragmentArgs {
            bundle.setClassLoader(CartContentFragmentArgs::class.java.getClassLoader())
            val __initialOrderProducts : Array<ProductSummary>?
            if (bundle.containsKey("initialOrderProducts")) {
                // getParcelableArray returns an array of Parcelable, so each element is cast back
                // to ProductSummary. An element that is null or of another type makes the cast
                // throw.
                val __array = bundle.getParcelableArray("initialOrderProducts")
                if (__array != null) {
                    // For example, a stored array of three summaries gives Array(3), filled by
                    // casting the elements at indexes 0, 1 and 2 in turn.
                    __initialOrderProducts = Array(__array.size) { __array[it] as ProductSummary }
                } else {
                    __initialOrderProducts = null
                }
            } else {
                __initialOrderProducts = null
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
            return CartContentFragmentArgs(__orderToken, __initialOrderProducts)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            CartContentFragmentArgs {
            val __initialOrderProducts : Array<ProductSummary>?
            if (savedStateHandle.contains("initialOrderProducts")) {
                // The value is read as an array of nullable Parcelable, the same shape fromBundle
                // handles, and it is converted by the same cast loop.
                val __array = savedStateHandle.get<Array<Parcelable?>?>("initialOrderProducts")
                if (__array != null) {
                    __initialOrderProducts = Array(__array.size) { __array[it] as ProductSummary }
                } else {
                    __initialOrderProducts = null
                }
            } else {
                __initialOrderProducts = null
            }
            val __orderToken : String?
            if (savedStateHandle.contains("orderToken")) {
                // The token has no default, so both a missing key and a null value stop
                // construction.
                __orderToken = savedStateHandle["orderToken"]
                if (__orderToken == null) {
                    throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
            }
            return CartContentFragmentArgs(__orderToken, __initialOrderProducts)
        }
    }
}
