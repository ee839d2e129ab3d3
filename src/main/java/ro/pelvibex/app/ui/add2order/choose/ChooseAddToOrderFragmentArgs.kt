/*
 * Carries the arguments for the choose-add-to-order screen: a required array of AddToOrder entries
 * and an optional token. It turns them into a Bundle or a SavedStateHandle under the keys "orders"
 * and "token", and the companion methods read them back. Those keys must match on both sides.
 * Reading throws IllegalArgumentException when orders is missing or null, while a missing token
 * becomes null.
 */
package ro.pelvibex.app.ui.add2order.choose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ro.pelvibex.app.data.models.local.order.AddToOrder

data class ChooseAddToOrderFragmentArgs(
    val orders: Array<AddToOrder>,
    val token: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("orders", this.orders as Array<out Parcelable>)
        result.putString("token", this.token)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("orders", this.orders)
        result.set("token", this.token)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseAddToOrderFragmentArgs {
            // Pointing the bundle at this class's loader lets it resolve AddToOrder when it
            // unparcels the stored array.
            bundle.classLoader = ChooseAddToOrderFragmentArgs::class.java.classLoader
            val __orders : Array<AddToOrder>?
            if (bundle.containsKey("orders")) {
                // The array comes back typed as Parcelable, so each element is cast to AddToOrder,
                // and an element of any other type throws ClassCastException here.
                val __ordersArray = bundle.getParcelableArray("orders")?.map {it as AddToOrder}?.toTypedArray()
                if (__ordersArray != null) {
                    __orders = __ordersArray
                } else {
                    throw IllegalArgumentException("Argument \"orders\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orders\" is missing and does not have an android:defaultValue")
            }
            val __token : String?
            if (bundle.containsKey("token")) {
                // A "token" key that holds null gives the same null result as an absent key.
                __token = bundle.getString("token")
            } else {
                __token = null
            }
            return ChooseAddToOrderFragmentArgs(__orders, __token)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChooseAddToOrderFragmentArgs {
            val __orders : Array<AddToOrder>?
            if (savedStateHandle.contains("orders")) {
                // The handle may hold the array passed in by toSavedStateHandle or one restored as
                // Parcelable, so each element is cast rather than the whole array.
                val __ordersArray = savedStateHandle.get<Array<Parcelable>>("orders")?.map {it as AddToOrder}?.toTypedArray()
                if (__ordersArray != null) {
                    __orders = __ordersArray
                } else {
                    throw IllegalArgumentException("Argument \"orders\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orders\" is missing and does not have an android:defaultValue")
            }
            val __token : String?
            if (savedStateHandle.contains("token")) {
                // The indexing operator reads the value the same way as get, typed by the declared
                // String? of __token.
                __token = savedStateHandle["token"]
            } else {
                __token = null
            }
            return ChooseAddToOrderFragmentArgs(__orders, __token)
        }
    }
}
