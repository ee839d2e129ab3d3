/*
 * Holds the single required tokenValue argument for the promotion cart screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "tokenValue". Both readers throw
 * IllegalArgumentException when the key is missing or present with a null value, so any instance
 * they build has a non-null token.
 */
package ro.pelvibex.app.ui.promotions.cart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromotionCartFragmentArgs(
    val tokenValue: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tokenValue", this.tokenValue)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tokenValue", this.tokenValue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionCartFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = PromotionCartFragmentArgs::class.java.classLoader
            val __tokenValue : String?
            if (bundle.containsKey("tokenValue")) {
                __tokenValue = bundle.getString("tokenValue")
                if (__tokenValue == null) {
                    throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
            }
            return PromotionCartFragmentArgs(__tokenValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionCartFragmentArgs {
            val __tokenValue : String?
            if (savedStateHandle.contains("tokenValue")) {
                // The key can exist with a null value, so the contains check alone does not
                // guarantee a token; the null check below covers that case.
                __tokenValue = savedStateHandle["tokenValue"]
                if (__tokenValue == null) {
                    throw IllegalArgumentException("Argument \"tokenValue\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tokenValue\" is missing and does not have an android:defaultValue")
            }
            return PromotionCartFragmentArgs(__tokenValue)
        }
    }
}
