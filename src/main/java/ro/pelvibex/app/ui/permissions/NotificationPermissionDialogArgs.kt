/*
 * Holds the optional title, subtitle and cta texts for the notification permission dialog, and
 * converts them to and from a Bundle or a SavedStateHandle. Every conversion uses the same three
 * keys, so values written by toBundle are read back unchanged by fromBundle. The same holds for
 * toSavedStateHandle and fromSavedStateHandle.
 */
package ro.pelvibex.app.ui.permissions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationPermissionDialogArgs(
  val title: String? = null,
  val subtitle: String? = null,
  val cta: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString accepts null, so a null field is still stored under its key rather than left out,
    // and fromBundle later reads it back as null.
    result.putString("title", this.title)
    result.putString("subtitle", this.subtitle)
    result.putString("cta", this.cta)
    return result
  }

  /**
   * Builds a fresh handle with the same three keys that fromSavedStateHandle looks for.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("subtitle", this.subtitle)
    result.set("cta", this.cta)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationPermissionDialogArgs {
      bundle.classLoader = NotificationPermissionDialogArgs::class.java.classLoader
      // An absent key and a key stored with a null value both end as null, so the two cases cannot
      // be told apart afterwards.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __subtitle : String?
      if (bundle.containsKey("subtitle")) {
        __subtitle = bundle.getString("subtitle")
      } else {
        __subtitle = null
      }
      val __cta : String?
      if (bundle.containsKey("cta")) {
        __cta = bundle.getString("cta")
      } else {
        __cta = null
      }
      return NotificationPermissionDialogArgs(__title, __subtitle, __cta)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NotificationPermissionDialogArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      val __subtitle : String?
      if (savedStateHandle.contains("subtitle")) {
        __subtitle = savedStateHandle["subtitle"]
      } else {
        __subtitle = null
      }
      val __cta : String?
      if (savedStateHandle.contains("cta")) {
        __cta = savedStateHandle["cta"]
      } else {
        __cta = null
      }
      return NotificationPermissionDialogArgs(__title, __subtitle, __cta)
    }
  }
}
