/*
 * Carries one required string, feedbackUrl, into and out of a Bundle or a SavedStateHandle, always
 * under the key "feedbackUrl". The two to-methods write the value. The two companion from-methods
 * read it back and throw IllegalArgumentException if the key is absent or holds null, so reading
 * back what a to-method wrote gives an equal instance.
 */
package ro.pelvibex.app.ui.rate.order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RateOrderFragmentArgs(
  public val feedbackUrl: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("feedbackUrl", this.feedbackUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("feedbackUrl", this.feedbackUrl)
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): RateOrderFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.setClassLoader(RateOrderFragmentArgs::class.java.classLoader)
      val __feedbackUrl : String?
      if (bundle.containsKey("feedbackUrl")) {
        __feedbackUrl = bundle.getString("feedbackUrl")
        // A key stored with a null value still passes containsKey, so null is checked here
        // separately and gets its own message.
        if (__feedbackUrl == null) {
          throw IllegalArgumentException("Argument \"feedbackUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackUrl\" is missing and does not have an android:defaultValue")
      }
      return RateOrderFragmentArgs(__feedbackUrl)
    }

    /**
     * Runs the same checks as fromBundle against a SavedStateHandle and skips the class loader
     * step.
     */
    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateOrderFragmentArgs {
      val __feedbackUrl : String?
      if (savedStateHandle.contains("feedbackUrl")) {
        __feedbackUrl = savedStateHandle["feedbackUrl"]
        if (__feedbackUrl == null) {
          throw IllegalArgumentException("Argument \"feedbackUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackUrl\" is missing and does not have an android:defaultValue")
      }
      return RateOrderFragmentArgs(__feedbackUrl)
    }
  }
}
