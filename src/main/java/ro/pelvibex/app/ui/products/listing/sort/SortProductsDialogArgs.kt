/*
 * Carries the required array of Sort options into the sort dialog and converts it to and from a
 * Bundle or a SavedStateHandle. Writing stores the array under the key "sortBy". Reading checks
 * that the key is present and non-null, then casts each element back to Sort.
 */
package ro.pelvibex.app.ui.products.listing.sort

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import ro.pelvibex.app.data.models.local.Sort

data class SortProductsDialogArgs(
    val sortBy: Array<Sort>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The array cast only holds at run time when Sort implements Parcelable; otherwise a
        // ClassCastException is thrown here.
        result.putParcelableArray("sortBy", this.sortBy as Array<out Parcelable?>)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sortBy", this.sortBy)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortProductsDialogArgs {
            // Sets the class loader so the Sort elements can be unparcelled from the bundle.
            bundle.classLoader = SortProductsDialogArgs::class.java.classLoader
            val __sortBy : Array<Sort>?
            if (bundle.containsKey("sortBy")) {
                // getParcelableArray yields a Parcelable array, so each element is cast and a new
                // Array<Sort> is built; any element that is not a Sort throws ClassCastException.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                __sortBy = bundle.getParcelableArray("sortBy")?.map { element -> element as Sort
                }?.toTypedArray()
                // A key that is present with a null value and a key that is missing both fail with
                // IllegalArgumentException.
                if (__sortBy == null) {
                    throw IllegalArgumentException("Argument \"sortBy\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sortBy\" is missing and does not have an android:defaultValue")
            }
            return SortProductsDialogArgs(__sortBy)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SortProductsDialogArgs {
            val __sortBy : Array<Sort>?
            if (savedStateHandle.contains("sortBy")) {
                @Suppress("UNCHECKED_CAST")
                __sortBy =
                        savedStateHandle.get<Array<Parcelable>>("sortBy")?.map { element -> element as Sort
                        }?.toTypedArray()
                if (__sortBy == null) {
                    throw IllegalArgumentException("Argument \"sortBy\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sortBy\" is missing and does not have an android:defaultValue")
            }
            return SortProductsDialogArgs(__sortBy)
        }
    }
}
