/*
 * Holds the optional addToToken argument of the add-to-order checkout screen and converts it to
 * and from a Bundle or SavedStateHandle under the same key. Writing always stores the key, even
 * when the value is null; reading a container without the key yields null.
 */
package ro.pelvibex.app.ui.add2order.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddToOrderCheckoutFragmentArgs(
  val addToToken: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("addToToken", this.addToToken)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("addToToken", this.addToToken)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddToOrderCheckoutFragmentArgs {
      // Gives the bundle this class's loader for any unparcelling the reads below cause.
      bundle.setClassLoader(AddToOrderCheckoutFragmentArgs::class.java.classLoader)
      val __addToToken : String?
      if (bundle.containsKey("addToToken")) {
        __addToToken = bundle.getString("addToToken")
      } else {
        __addToToken = null
      }
      return AddToOrderCheckoutFragmentArgs(__addToToken)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddToOrderCheckoutFragmentArgs {
      val __addToToken : String?
      if (savedStateHandle.contains("addToToken")) {
        // The type argument of get is inferred as String? from the declared variable.
        __addToToken = savedStateHandle["addToToken"]
      } else {
        __addToToken = null
      }
      return AddToOrderCheckoutFragmentArgs(__addToToken)
    }
  }
}
