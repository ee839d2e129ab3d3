/*
 * Navigation arguments for the recipe screen, holding one required slug. They convert to and from
 * a Bundle and a SavedStateHandle under the same key. Both readers reject a missing key or a null
 * value with IllegalArgumentException instead of falling back to a default.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RecipeFragmentArgs(
    val slug: String
) : NavArgs {
    /**
     * The key "slug" must match the one fromBundle and fromSavedStateHandle read back, and the one
     * the actions that open the recipe write.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
    }

    /**
     * Writes the same single key as toBundle, for screens that read their arguments through
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("slug", this.slug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipeFragmentArgs {
            // The bundle's class loader is set before reading so that any unparcelling uses this
            // app's class loader.
            bundle.classLoader = RecipeFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                // containsKey alone is not enough, because a key stored with a null String passes
                // that check; the null from getString is therefore checked next.
                __slug = bundle.getString("slug")
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return RecipeFragmentArgs(__slug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipeFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            return RecipeFragmentArgs(__slug)
        }
    }
}
