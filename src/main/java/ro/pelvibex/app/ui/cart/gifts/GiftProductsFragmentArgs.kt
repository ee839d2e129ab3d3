/*
 * Carries the gift products screen's one required argument, an order token, between navigation
 * storage and a typed value. toBundle and toSavedStateHandle write it under the key "orderToken",
 * and fromBundle and fromSavedStateHandle read that same key back. The two readers reject a
 * missing or null entry with IllegalArgumentException because the argument has no default, so the
 * key string must stay identical in all four methods.
 */
package ro.pelvibex.app.ui.cart.gifts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class GiftProductsFragmentArgs(
  public val orderToken: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderToken", this.orderToken)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderToken", this.orderToken)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GiftProductsFragmentArgs {
      // The class loader is set before reading so the Bundle can unparcel its contents with this
      // class's loader.
      bundle.setClassLoader(GiftProductsFragmentArgs::class.java.classLoader)
      val __orderToken : String?
      if (bundle.containsKey("orderToken")) {
        __orderToken = bundle.getString("orderToken")
        if (__orderToken == null) {
          throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
      }
      return GiftProductsFragmentArgs(__orderToken)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftProductsFragmentArgs {
      // This mirrors fromBundle's checks, so both sources fail the same way when the token is
      // absent or null.
      val __orderToken : String?
      if (savedStateHandle.contains("orderToken")) {
        __orderToken = savedStateHandle["orderToken"]
        if (__orderToken == null) {
          throw IllegalArgumentException("Argument \"orderToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderToken\" is missing and does not have an android:defaultValue")
      }
      return GiftProductsFragmentArgs(__orderToken)
    }
  }
}
