/*
 * Converts the sheet's single required argument, a SummaryModal, between an args object and either
 * a Bundle or a SavedStateHandle, always under the key "modal". The writers choose Parcelable or
 * Serializable by checking the SummaryModal class at runtime, and the readers accept either form.
 * A missing or null value throws IllegalArgumentException. A type that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package ro.pelvibex.app.ui.order.summary

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ro.pelvibex.app.data.models.local.SummaryModal

data class OrderSummaryBottomSheetArgs(
    val modal: SummaryModal
) : NavArgs {
    /**
     * Parcelable is checked first, so a type implementing both interfaces is stored as a
     * Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SummaryModal::class.java)) {
            result.putParcelable("modal", this.modal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SummaryModal::class.java)) {
            result.putSerializable("modal", this.modal as Serializable)
        } else {
            throw UnsupportedOperationException(SummaryModal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same Parcelable-then-Serializable order as toBundle, but writes into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SummaryModal::class.java)) {
            result.set("modal", this.modal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SummaryModal::class.java)) {
            result.set("modal", this.modal as Serializable)
        } else {
            throw UnsupportedOperationException(SummaryModal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSummaryBottomSheetArgs {
            // The class loader is set before reading so that a stored Parcelable can be
            // unmarshalled into the app's SummaryModal class.
            bundle.setClassLoader(OrderSummaryBottomSheetArgs::class.java.classLoader)
            val modal : SummaryModal?
            if (bundle.containsKey("modal")) {
                if (Parcelable::class.java.isAssignableFrom(SummaryModal::class.java) ||
                        Serializable::class.java.isAssignableFrom(SummaryModal::class.java)) {
                    // bundle.get returns whichever form was stored. The nullable cast lets a
                    // stored null reach the check below instead of failing here.
                    modal = bundle.get("modal") as SummaryModal?
                } else {
                    throw UnsupportedOperationException(SummaryModal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like an absent key, so the
                // returned args always hold a non-null modal.
                if (modal == null) {
                    throw IllegalArgumentException("Argument \"modal\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modal\" is missing and does not have an android:defaultValue")
            }
            return OrderSummaryBottomSheetArgs(modal)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderSummaryBottomSheetArgs {
            val modal : SummaryModal?
            if (savedStateHandle.contains("modal")) {
                if (Parcelable::class.java.isAssignableFrom(SummaryModal::class.java) ||
                        Serializable::class.java.isAssignableFrom(SummaryModal::class.java)) {
                    modal = savedStateHandle.get<SummaryModal?>("modal")
                } else {
                    throw UnsupportedOperationException(SummaryModal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (modal == null) {
                    throw IllegalArgumentException("Argument \"modal\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modal\" is missing and does not have an android:defaultValue")
            }
            return OrderSummaryBottomSheetArgs(modal)
        }
    }
}
