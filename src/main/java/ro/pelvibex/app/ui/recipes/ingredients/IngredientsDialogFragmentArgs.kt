/*
 * Holds the two navigation arguments of the ingredients dialog, a slug string and a PageType, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "slug" and "pageType".
 * When writing, the storage form for pageType is chosen at runtime by checking whether the
 * PageType class implements Parcelable or Serializable. When reading, either form is accepted.
 * Both readers throw IllegalArgumentException if a key is absent or holds null, so a holder must
 * carry both keys before fromBundle or fromSavedStateHandle is called.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.data.services.analytics.model.PageType

data class IngredientsDialogFragmentArgs(
    val slug: String,
    val pageType: PageType
) : NavArgs {
    /**
     * Writes the same keys that fromBundle reads, so a Bundle made here can be turned back into an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A Kotlin enum takes the Serializable branch, because every Java enum
        // implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
            result.putParcelable("pageType", this.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
            result.putSerializable("pageType", this.pageType as Serializable)
        } else {
            // The checks depend only on the class and not on the value, so if this is reached once
            // it is reached on every call.
            throw UnsupportedOperationException(PageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Makes the same type choice as toBundle, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("slug", this.slug)
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
            result.set("pageType", this.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
            result.set("pageType", this.pageType as Serializable)
        } else {
            throw UnsupportedOperationException(PageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IngredientsDialogFragmentArgs {
            // The loader is set before any read so that a Parcelable or Serializable pageType is
            // unmarshalled with this app's class loader.
            bundle.classLoader = IngredientsDialogFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                // A key that is present but holds null is rejected just below, the same as a
                // missing key.
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __pageType : PageType?
            if (bundle.containsKey("pageType")) {
                if (Parcelable::class.java.isAssignableFrom(PageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PageType::class.java)) {
                    // get is untyped, so a non-null value of another type stored under "pageType"
                    // makes this cast throw ClassCastException.
                    __pageType = bundle.get("pageType") as PageType?
                } else {
                    throw UnsupportedOperationException(PageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every null path above has already thrown.
            return IngredientsDialogFragmentArgs(__slug, __pageType)
        }

        /**
         * This is the reader that IngredientsViewModel uses to read its arguments when it is
         * constructed.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IngredientsDialogFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __pageType : PageType?
            if (savedStateHandle.contains("pageType")) {
                if (Parcelable::class.java.isAssignableFrom(PageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PageType::class.java)) {
                    __pageType = savedStateHandle.get<PageType?>("pageType")
                } else {
                    throw UnsupportedOperationException(PageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            return IngredientsDialogFragmentArgs(__slug, __pageType)
        }
    }
}
