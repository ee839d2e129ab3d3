/*
 * Holds the replace-product screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "slug" and "variantCode". The companion factories check that
 * slug is present and non-null and throw IllegalArgumentException otherwise, while a missing
 * variantCode becomes null. Each writer pairs with the reader for the same container, so toBundle
 * output read back with fromBundle gives an equal instance.
 */
package ro.pelvibex.app.ui.products.replace

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReplaceProductFragmentArgs(
  val slug: String,
  val variantCode: String? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("slug", this.slug)
    result.putString("variantCode", this.variantCode)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("slug", this.slug)
    result.set("variantCode", this.variantCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReplaceProductFragmentArgs {
      bundle.setClassLoader(ReplaceProductFragmentArgs::class.java.classLoader)
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        // A key that is present but holds null is rejected the same way as a missing key, because
        // the constructor takes a non-null slug.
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
      return ReplaceProductFragmentArgs(__slug, __variantCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReplaceProductFragmentArgs {
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
        // Same rule as the Bundle path: slug must be present and non-null in the handle.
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
        // A missing key falls back to null, matching the constructor default.
        __variantCode = null
      }
      return ReplaceProductFragmentArgs(__slug, __variantCode)
    }
  }
}
