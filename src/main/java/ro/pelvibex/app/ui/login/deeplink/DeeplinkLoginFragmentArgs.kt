/*
 * Converts the optional deep-link direction for the login screen to and from a Bundle or a
 * SavedStateHandle, always under the key "direction". Writing picks Parcelable or Serializable
 * storage by checking at runtime which of the two NavDeepLink implements. Reading gives null when
 * the key is absent and throws when NavDeepLink implements neither.
 */
package ro.pelvibex.app.ui.login.deeplink

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.ui.deeplink.NavDeepLink

data class DeeplinkLoginFragmentArgs(
  val direction: NavDeepLink? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable wins when both apply; if neither applies, nothing is written and reading back
    // yields a null direction.
    if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
      result.putParcelable("direction", this.direction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
      result.putSerializable("direction", this.direction as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
      // Same type rule as toBundle, so a handle and a bundle built from equal arguments hold the
      // same key.
      result.set("direction", this.direction as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
      result.set("direction", this.direction as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeeplinkLoginFragmentArgs {
      // Lets the bundle find the app's classes when it unparcels the stored direction.
      bundle.setClassLoader(DeeplinkLoginFragmentArgs::class.java.classLoader)
      val __direction : NavDeepLink?
      if (bundle.containsKey("direction")) {
        // The type check runs only when the key exists, so an absent key never throws.
        if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java) ||
            Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
          // A null stored under the key comes back as null, just as an absent key does.
          __direction = bundle.get("direction") as NavDeepLink?
        } else {
          throw UnsupportedOperationException(NavDeepLink::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __direction = null
      }
      return DeeplinkLoginFragmentArgs(__direction)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeeplinkLoginFragmentArgs {
      val __direction : NavDeepLink?
      if (savedStateHandle.contains("direction")) {
        if (Parcelable::class.java.isAssignableFrom(NavDeepLink::class.java) ||
            Serializable::class.java.isAssignableFrom(NavDeepLink::class.java)) {
          // The value is read as NavDeepLink? without the class-loader step the bundle path needs.
          __direction = savedStateHandle.get<NavDeepLink?>("direction")
        } else {
          throw UnsupportedOperationException(NavDeepLink::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __direction = null
      }
      return DeeplinkLoginFragmentArgs(__direction)
    }
  }
}
