/*
 * Holds the four arguments of a product page and converts them to and from a Bundle and a
 * SavedStateHandle. The two writers store every field under its own key, nulls included. The two
 * readers rebuild an instance from those keys. Both readers require a non-null slug and throw
 * IllegalArgumentException without one. When a key is absent, they use null for the two variant
 * fields and false for showSaveMe, which matches the constructor defaults.
 */
package ro.pelvibex.app.ui.products.page

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only slug must be supplied; the other three defaults are the same values the readers use when a
 * key is absent.
 */
data class ProductPageFragmentArgs(
    val slug: String,
    val variantCode: String? = null,
    val replacementVariant: String? = null,
    val showSaveMe: Boolean = false,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        // A null variantCode is still written, so the key exists; fromBundle reads it back as
        // null, which gives the same result as an absent key.
        result.putString("variantCode", this.variantCode)
        result.putString("replacementVariant", this.replacementVariant)
        result.putBoolean("showSaveMe", this.showSaveMe)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("slug", this.slug)
        result.set("variantCode", this.variantCode)
        result.set("replacementVariant", this.replacementVariant)
        result.set("showSaveMe", this.showSaveMe)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductPageFragmentArgs {
            // Set before the first read so that values unparcelled from the bundle resolve their
            // classes through this class's loader.
            bundle.classLoader = ProductPageFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                // getString returns null both for a stored null and for a key that holds a
                // non-String value, so either case throws below.
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __variantCode : String?
            if (bundle.containsKey("variantCode")) {
                __variantCode = bundle.getString("variantCode")
            } else {
                __variantCode = null
            }
            val __replacementVariant : String?
            if (bundle.containsKey("replacementVariant")) {
                __replacementVariant = bundle.getString("replacementVariant")
            } else {
                __replacementVariant = null
            }
            val __showSaveMe : Boolean
            if (bundle.containsKey("showSaveMe")) {
                // getBoolean returns false for a key that holds a non-Boolean value, so such a
                // value reads as false instead of throwing.
                __showSaveMe = bundle.getBoolean("showSaveMe")
            } else {
                __showSaveMe = false
            }
            return ProductPageFragmentArgs(__slug, __variantCode, __replacementVariant, __showSaveMe)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductPageFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __variantCode : String?
            if (savedStateHandle.contains("variantCode")) {
                __variantCode = savedStateHandle["variantCode"]
            } else {
                __variantCode = null
            }
            val __replacementVariant : String?
            if (savedStateHandle.contains("replacementVariant")) {
                __replacementVariant = savedStateHandle["replacementVariant"]
            } else {
                __replacementVariant = null
            }
            val __showSaveMe : Boolean?
            if (savedStateHandle.contains("showSaveMe")) {
                __showSaveMe = savedStateHandle["showSaveMe"]
                // Unlike fromBundle, a present key holding null throws here instead of reading as
                // false, because a SavedStateHandle can store a null.
                if (__showSaveMe == null) {
                    throw IllegalArgumentException("Argument \"showSaveMe\" of type boolean does not support null values")
                }
            } else {
                __showSaveMe = false
            }
            // __showSaveMe is smart-cast to Boolean here because every branch either assigns a
            // non-null value or throws.
            return ProductPageFragmentArgs(__slug, __variantCode, __replacementVariant, __showSaveMe)
        }
    }
}
