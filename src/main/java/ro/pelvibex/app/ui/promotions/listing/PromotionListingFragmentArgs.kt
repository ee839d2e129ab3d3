/*
 * Holds the promotion listing's navigation arguments and converts them to and from a `Bundle`
 * under the keys `code`, `category` and `index`. `fromBundle` requires the `code` and `category`
 * keys and rejects a null `code`. A missing `index` falls back to -1, the same as the constructor
 * default.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromotionListingFragmentArgs(
        val code: String,
        val category: String?,
        val index: Int = -1,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putString("code", code)
        putString("category", category)
        putInt("index", index)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionListingFragmentArgs {
            // Points the bundle at this app's class loader before any values are read from it.
            bundle.classLoader = PromotionListingFragmentArgs::class.java.classLoader
            val code = if (bundle.containsKey("code")) {
                bundle.getString("code") ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")

            val category: String?
            if (bundle.containsKey("category")) {
                // The key must be present, but its value may be null, which matches the nullable
                // `category` property.
                category = bundle.getString("category")
            } else throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")

            val index: Int
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index")
            } else index = -1

            // Named arguments, so the order here does not need to follow the constructor.
            return PromotionListingFragmentArgs(category = category, code = code, index = index)
        }
    }
}
