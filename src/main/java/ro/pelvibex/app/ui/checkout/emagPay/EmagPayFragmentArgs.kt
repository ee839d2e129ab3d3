/*
 * Carries the payment screen's four navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle, using each property name as the key. orderId and paymentUrl are required:
 * reading them throws IllegalArgumentException when the key is missing or holds null. authToken
 * and orderNotice are optional and fall back to the same defaults as the constructor. How
 * orderNotice is stored depends on whether OrderNotice implements Parcelable or Serializable,
 * which is checked by reflection at runtime.
 */
package ro.pelvibex.app.ui.checkout.emagPay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ro.pelvibex.app.data.models.remote.OrderNotice

/**
 * These defaults match the fallbacks in fromBundle and fromSavedStateHandle, so an absent key and
 * an omitted constructor argument produce equal objects.
 */
public data class EmagPayFragmentArgs(
  public val orderId: String,
  public val paymentUrl: String,
  public val authToken: String? = "null",
  public val orderNotice: OrderNotice? = null,
) : NavArgs {
  /**
   * A null authToken is still written as a present key holding null. fromBundle then reads back
   * null rather than the default.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putString("paymentUrl", this.paymentUrl)
    result.putString("authToken", this.authToken)
    // Parcelable is checked first, so it wins if OrderNotice implements both interfaces. If it
    // implements neither, orderNotice is left out and reads back as null.
    if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.putParcelable("orderNotice", this.orderNotice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.putSerializable("orderNotice", this.orderNotice as Serializable?)
    }
    return result
  }

  /**
   * Uses the same keys and the same order of checks as toBundle, so both forms round-trip the same
   * way.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("paymentUrl", this.paymentUrl)
    result.set("authToken", this.authToken)
    if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.set("orderNotice", this.orderNotice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
      result.set("orderNotice", this.orderNotice as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EmagPayFragmentArgs {
      // Sets the class loader so the Bundle can rebuild an app-defined OrderNotice from its
      // parcelled form.
      bundle.setClassLoader(EmagPayFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __paymentUrl : String?
      if (bundle.containsKey("paymentUrl")) {
        __paymentUrl = bundle.getString("paymentUrl")
        if (__paymentUrl == null) {
          throw IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue")
      }
      val __authToken : String?
      if (bundle.containsKey("authToken")) {
        __authToken = bundle.getString("authToken")
      } else {
        __authToken = "null"
      }
      val __orderNotice : OrderNotice?
      if (bundle.containsKey("orderNotice")) {
        // Unlike toBundle, which simply omits orderNotice, reading it when OrderNotice supports
        // neither interface throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          // The stored value is read untyped and cast, so a value of another type under this key
          // would fail with a ClassCastException here.
          __orderNotice = bundle.get("orderNotice") as OrderNotice?
        } else {
          throw UnsupportedOperationException(OrderNotice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __orderNotice = null
      }
      return EmagPayFragmentArgs(__orderId, __paymentUrl, __authToken, __orderNotice)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmagPayFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __paymentUrl : String?
      if (savedStateHandle.contains("paymentUrl")) {
        __paymentUrl = savedStateHandle["paymentUrl"]
        if (__paymentUrl == null) {
          throw IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentUrl\" is missing and does not have an android:defaultValue")
      }
      val __authToken : String?
      if (savedStateHandle.contains("authToken")) {
        __authToken = savedStateHandle["authToken"]
      } else {
        __authToken = "null"
      }
      val __orderNotice : OrderNotice?
      if (savedStateHandle.contains("orderNotice")) {
        if (Parcelable::class.java.isAssignableFrom(OrderNotice::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderNotice::class.java)) {
          // The value is read with the expected OrderNotice type and needs no class loader step.
          __orderNotice = savedStateHandle["orderNotice"]
        } else {
          throw UnsupportedOperationException(OrderNotice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __orderNotice = null
      }
      return EmagPayFragmentArgs(__orderId, __paymentUrl, __authToken, __orderNotice)
    }
  }
}
