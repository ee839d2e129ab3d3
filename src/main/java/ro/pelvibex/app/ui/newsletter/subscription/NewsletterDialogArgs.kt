/*
 * Carries the one required boolean "isBoostNL" for the newsletter dialog, writing it to and
 * reading it from a Bundle or SavedStateHandle under that same key. Both readers throw
 * IllegalArgumentException when the key is absent, because no default value exists.
 */
package ro.pelvibex.app.ui.newsletter.subscription

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class NewsletterDialogArgs(
  val isBoostNL: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBoostNL", this.isBoostNL)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isBoostNL", this.isBoostNL)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsletterDialogArgs {
      bundle.setClassLoader(NewsletterDialogArgs::class.java.classLoader)
      val __boostNL : Boolean
      if (bundle.containsKey("isBoostNL")) {
        // The key is checked first because getBoolean returns false for a missing key, which would
        // hide an absent argument.
        __boostNL = bundle.getBoolean("isBoostNL")
      } else {
        throw IllegalArgumentException("Required argument \"isBoostNL\" is missing and does not have an android:defaultValue")
      }
      return NewsletterDialogArgs(__boostNL)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsletterDialogArgs {
      val __boostNL : Boolean?
      if (savedStateHandle.contains("isBoostNL")) {
        // The value is read as a nullable Boolean because a SavedStateHandle can hold null under a
        // present key, and a stored null is rejected rather than read as false.
        __boostNL = savedStateHandle["isBoostNL"]
        if (__boostNL == null) {
          throw IllegalArgumentException("Argument \"isBoostNL\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isBoostNL\" is missing and does not have an android:defaultValue")
      }
      return NewsletterDialogArgs(__boostNL)
    }
  }
}
