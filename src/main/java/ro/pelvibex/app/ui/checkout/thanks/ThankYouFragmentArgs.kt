/*
 * Holds the arguments for the thank-you destination and converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys. orderId and isCompleted are required. When absent,
 * checkForNewsletter falls back to false and orderNotice to null. Writers and readers must agree
 * on the keys and on how OrderNotice is stored. That choice is made at runtime by checking whether
 * the OrderNotice class is Parcelable or Serializable.
 */
package ro.pelvibex.app.ui.checkout.thanks

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ro.pelvibex.app.data.models.remote.OrderNotice

@SuppressWarnings("ParcelCreator")
data class ThankYouFragmentArgs(
  val orderId: String,
  val isCompleted: Boolean,
  val checkForNewsletter: Boolean = false,
  val orderNotice: OrderNotice? = null
) : NavArgs {
  /**
   * Writes every field, including a null orderNotice. The Parcelable branch is tested first, so it
   * wins if OrderNotice implements both interfaces. fromBundle reads back with a generic get, so
   * either form works.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putBoolean("isCompleted", this.isCompleted)
    result.putBoolean("checkForNewsletter", this.checkForNewsletter)
    // If OrderNotice is neither Parcelable nor Serializable, the key is left out, and fromBundle
    // then yields a null notice.
    if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.putSerializable("orderNotice", this.orderNotice as Serializable?)
    }
    return result
  }

  /**
   * Produces a handle that fromSavedStateHandle can read back, using the same keys as toBundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("isCompleted", this.isCompleted)
    result.set("checkForNewsletter", this.checkForNewsletter)
    if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.set("orderNotice", this.orderNotice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.set("orderNotice", this.orderNotice as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThankYouFragmentArgs {
      // The class loader is set before any read so that the Bundle can unparcel OrderNotice, an
      // app class the default loader may not resolve.
      bundle.classLoader = ThankYouFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        // A key that is present but holds null fails here, the same as a missing key.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __isCompleted : Boolean
      if (bundle.containsKey("isCompleted")) {
        // getBoolean returns false for a missing key, so presence is checked first to keep the
        // argument required.
        __isCompleted = bundle.getBoolean("isCompleted")
      } else {
        throw IllegalArgumentException("Required argument \"isCompleted\" is missing and does not have an android:defaultValue")
      }
      val __checkForNewsletter : Boolean
      if (bundle.containsKey("checkForNewsletter")) {
        __checkForNewsletter = bundle.getBoolean("checkForNewsletter")
      } else {
        // A missing checkForNewsletter means false, matching the constructor default.
        __checkForNewsletter = false
      }
      val __orderNotice : OrderNotice?
      if (bundle.containsKey("orderNotice")) {
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          // A stored null yields a null notice. A value of another type under this key throws
          // ClassCastException.
          __orderNotice = bundle.get("orderNotice") as OrderNotice?
        } else {
          // Reached only when the key is present and OrderNotice implements neither interface.
          throw UnsupportedOperationException(OrderNotice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __orderNotice = null
      }
      return ThankYouFragmentArgs(__orderId, __isCompleted, __checkForNewsletter, __orderNotice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThankYouFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __isCompleted : Boolean?
      if (savedStateHandle.contains("isCompleted")) {
        __isCompleted = savedStateHandle["isCompleted"]
        if (__isCompleted == null) {
          throw IllegalArgumentException("Argument \"isCompleted\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCompleted\" is missing and does not have an android:defaultValue")
      }
      val __checkForNewsletter : Boolean?
      if (savedStateHandle.contains("checkForNewsletter")) {
        __checkForNewsletter = savedStateHandle["checkForNewsletter"]
        if (__checkForNewsletter == null) {
          throw IllegalArgumentException("Argument \"checkForNewsletter\" of type boolean does not support null values")
        }
      } else {
        // Only an absent key defaults to false; a present null was rejected above.
        __checkForNewsletter = false
      }
      val __orderNotice : OrderNotice?
      if (savedStateHandle.contains("orderNotice")) {
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          __orderNotice = savedStateHandle["orderNotice"]
        } else {
          throw UnsupportedOperationException(OrderNotice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __orderNotice = null
      }
      return ThankYouFragmentArgs(__orderId, __isCompleted, __checkForNewsletter, __orderNotice)
    }
  }
}
