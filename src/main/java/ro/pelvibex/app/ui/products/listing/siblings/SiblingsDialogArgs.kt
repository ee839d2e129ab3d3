/*
 * Holds the dialog's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "siblings" and "title". Both readers require both keys to be
 * present. Siblings must be non-null, while title may be null but its key must still exist. A
 * missing key or a null siblings value throws IllegalArgumentException.
 */
package ro.pelvibex.app.ui.products.listing.siblings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ro.pelvibex.app.data.models.local.Sibling

data class SiblingsDialogArgs(
  val siblings: Array<Sibling>,
  val title: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("siblings", this.siblings)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("siblings", this.siblings)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SiblingsDialogArgs {
      // Needed so the Parcelable Sibling items can be unmarshalled with this app's class loader.
      bundle.setClassLoader(SiblingsDialogArgs::class.java.classLoader)
      val __siblings : Array<Sibling>?
      if (bundle.containsKey("siblings")) {
        // The stored array is typed as Parcelable, so each element is cast to Sibling and
        // collected into a new typed array. An element that is not a Sibling throws
        // ClassCastException.
        __siblings = bundle.getParcelableArray("siblings")?.map { it as Sibling }?.toTypedArray()
        if (__siblings == null) {
          throw IllegalArgumentException("Argument \"siblings\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"siblings\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // A present key holding null yields null, which the nullable title accepts.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return SiblingsDialogArgs(__siblings, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SiblingsDialogArgs {
      val __siblings : Array<Sibling>?
      if (savedStateHandle.contains("siblings")) {
        // Applies the same element cast as the Bundle reader, here to the array stored in the
        // handle.
        __siblings = savedStateHandle.get<Array<Parcelable>>("siblings")?.map { it as Sibling }?.toTypedArray()
        if (__siblings == null) {
          throw IllegalArgumentException("Argument \"siblings\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"siblings\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return SiblingsDialogArgs(__siblings, __title)
    }
  }
}
