/*
 * Holds a screen's single boolean argument, openedFromModal, and copies it to and from a Bundle or
 * a SavedStateHandle under that same key. Both readers fall back to false when the key is absent,
 * which matches the constructor default.
 */
package ro.pelvibex.app.ui.analytics.consent.settings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CookiePolicySettingsFragmentArgs(
  val openedFromModal: Boolean = false,
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("openedFromModal", this.openedFromModal)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("openedFromModal", this.openedFromModal)
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CookiePolicySettingsFragmentArgs {
      // Points the bundle at this class's loader before any value is read.
      bundle.setClassLoader(CookiePolicySettingsFragmentArgs::class.java.classLoader)
      val __openedFromModal : Boolean
      // A missing key means the caller passed nothing, so the default false is used.
      if (bundle.containsKey("openedFromModal")) {
        __openedFromModal = bundle.getBoolean("openedFromModal")
      } else {
        __openedFromModal = false
      }
      return CookiePolicySettingsFragmentArgs(__openedFromModal)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CookiePolicySettingsFragmentArgs {
      val __openedFromModal : Boolean?
      if (savedStateHandle.contains("openedFromModal")) {
        __openedFromModal = savedStateHandle["openedFromModal"]
        // The key can be present with a null value; that case throws, while a missing key falls
        // back to false.
        if (__openedFromModal == null) {
          throw IllegalArgumentException("Argument \"openedFromModal\" of type boolean does not support null values")
        }
      } else {
        __openedFromModal = false
      }
      return CookiePolicySettingsFragmentArgs(__openedFromModal)
    }
  }
}
