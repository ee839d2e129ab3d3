/*
 * Holds the category screen's single required argument, categorySlug, and moves it to and from a
 * Bundle or a SavedStateHandle under the key "categorySlug". Both factory methods throw
 * IllegalArgumentException when the key is missing or its value is null, so any instance they
 * return has a non-null slug. The to and from methods use the same key, so a round trip returns an
 * equal value.
 */
package ro.pelvibex.app.ui.products.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductsCategoryFragmentArgs(
  val categorySlug: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("categorySlug", this.categorySlug)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("categorySlug", this.categorySlug)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductsCategoryFragmentArgs {
      // Sets the class loader before any read, so that unparcelling the bundle resolves classes
      // against this app's class loader.
      bundle.setClassLoader(ProductsCategoryFragmentArgs::class.java.classLoader)
      val __categorySlug : String?
      if (bundle.containsKey("categorySlug")) {
        __categorySlug = bundle.getString("categorySlug")
        // A key that is present but holds null is rejected just like a missing key. A missing key
        // falls through to the else branch below.
        if (__categorySlug == null) {
          throw IllegalArgumentException("Argument \"categorySlug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categorySlug\" is missing and does not have an android:defaultValue")
      }
      return ProductsCategoryFragmentArgs(__categorySlug)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductsCategoryFragmentArgs {
      val __categorySlug : String?
      if (savedStateHandle.contains("categorySlug")) {
        // Same checks as fromBundle, but on a SavedStateHandle, which needs no class loader setup.
        __categorySlug = savedStateHandle["categorySlug"]
        if (__categorySlug == null) {
          throw IllegalArgumentException("Argument \"categorySlug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categorySlug\" is missing and does not have an android:defaultValue")
      }
      return ProductsCategoryFragmentArgs(__categorySlug)
    }
  }
}
