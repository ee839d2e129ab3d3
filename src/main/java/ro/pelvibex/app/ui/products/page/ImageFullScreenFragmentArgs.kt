/*
 * Holds the image array and the start position for the full-screen image screen, and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "images" and "position". Both readers
 * require images and throw IllegalArgumentException when it is missing or null, while position
 * falls back to 0 when absent. A writer and its reader must use the same keys.
 */
package ro.pelvibex.app.ui.products.page

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ro.pelvibex.app.data.models.local.SimpleImage

data class ImageFullScreenFragmentArgs(
  val images: Array<SimpleImage>,
  val position: Int = 0,
 ) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("images", this.images)
    result.putInt("position", this.position)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("images", this.images)
    result.set("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageFullScreenFragmentArgs {
      // The class loader is set so that unparceling finds SimpleImage.
      bundle.setClassLoader(ImageFullScreenFragmentArgs::class.java.classLoader)
      val __images : Array<SimpleImage>?
      if (bundle.containsKey("images")) {
        @Suppress("UNCHECKED_CAST")
        val parcelableArrayTmp =
            bundle.getParcelableArray("images")
        // Each element is cast to SimpleImage, so three parcelables give an Array<SimpleImage> of
        // size three, and any element of another type throws ClassCastException.
        __images = parcelableArrayTmp?.map { it as SimpleImage }?.toTypedArray()
        if (__images == null) {
          throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        // In a Bundle the key is read as a primitive int, so this path has no null check.
        __position = bundle.getInt("position")
      } else {
        __position = 0
      }
      return ImageFullScreenFragmentArgs(__images, __position)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageFullScreenFragmentArgs {
      val __images : Array<SimpleImage>?
      if (savedStateHandle.contains("images")) {
        @Suppress("UNCHECKED_CAST")
        val parcelableArrayTmp =
            savedStateHandle.get<Array<Parcelable>?>("images")?.map { it as SimpleImage }
        
        __images = parcelableArrayTmp?.toTypedArray()
        if (__images == null) {
          throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
      }
      val __position : Int?
      if (savedStateHandle.contains("position")) {
        // A SavedStateHandle can hold null under a present key, so a null position is rejected
        // instead of defaulting to 0.
        __position = savedStateHandle["position"]
        if (__position == null) {
          throw IllegalArgumentException("Argument \"position\" of type integer does not support null values")
        }
      } else {
        __position = 0
      }
      return ImageFullScreenFragmentArgs(__images, __position)
    }
  }
}
