/*
 * Carries one required, non-null string argument, "deeplink", for a navigation destination and
 * converts it to and from a Bundle or a SavedStateHandle under that same key. The from-methods
 * throw IllegalArgumentException when the key is missing or holds null.
 */
package ro.pelvibex.app.ui.deeplink

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RootDeeplinkFragmentArgs(
  val deeplink: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deeplink", this.deeplink)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Writes under the same "deeplink" key that fromSavedStateHandle reads back.
    result["deeplink"] = this.deeplink
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RootDeeplinkFragmentArgs {
      // Assigns this class's loader to the bundle before any read, because the bundle uses it when
      // it unparcels its values.
      bundle.classLoader = RootDeeplinkFragmentArgs::class.java.classLoader
      val __deeplink : String?
      if (bundle.containsKey("deeplink")) {
        __deeplink = bundle.getString("deeplink")
        // A key that is present but holds null, as after putString("deeplink", null), is rejected
        // just like a missing key.
        if (__deeplink == null) {
          throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
      }
      return RootDeeplinkFragmentArgs(__deeplink)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RootDeeplinkFragmentArgs {
      val __deeplink : String?
      if (savedStateHandle.contains("deeplink")) {
        __deeplink = savedStateHandle["deeplink"]
        if (__deeplink == null) {
          throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue")
      }
      return RootDeeplinkFragmentArgs(__deeplink)
    }
  }
}
