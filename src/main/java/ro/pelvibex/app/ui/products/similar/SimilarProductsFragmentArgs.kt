/*
 * Carries the single required slug argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "slug". The to-methods write that key and the from-methods read
 * it back, so a value written by toBundle survives fromBundle unchanged. Either reader rejects a
 * missing or null slug with IllegalArgumentException.
 */
package ro.pelvibex.app.ui.products.similar

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SimilarProductsFragmentArgs(
        val slug: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("slug", this.slug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimilarProductsFragmentArgs {
            // The class loader is set before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = SimilarProductsFragmentArgs::class.java.classLoader
            val __slug :  String
            // A missing key and a key mapped to null are told apart, and each throws with its own
            // message.
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                        ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return SimilarProductsFragmentArgs(__slug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SimilarProductsFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return SimilarProductsFragmentArgs(__slug)
        }
    }
}
