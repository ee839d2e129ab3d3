/*
 * Holds the three navigation arguments of the phone validation screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both readers handle each key on its own. An absent key gets
 * the constructor default ("unknown", false, false), while a key that is present but holds null
 * throws IllegalArgumentException. The writers always put all three keys, so reading back what
 * they wrote gives an equal object.
 */
package ro.pelvibex.app.ui.phone.validation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhoneValidationFragmentArgs(
    val pageType: String = "unknown",
    val changePhone: Boolean = false,
    val hideDismiss: Boolean = false
) : NavArgs {
    /**
     * Writes every key, defaults included, so fromBundle on the result never falls back to a
     * default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageType", this.pageType)
        result.putBoolean("changePhone", this.changePhone)
        result.putBoolean("hideDismiss", this.hideDismiss)
        return result
    }

    /**
     * Writes the same three keys as toBundle, so fromSavedStateHandle on the result returns an
     * equal object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pageType"] = this.pageType
        result["changePhone"] = this.changePhone
        result["hideDismiss"] = this.hideDismiss
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneValidationFragmentArgs {
            // Sets the class loader the bundle uses to unparcel its values, before any key is
            // read.
            bundle.classLoader = PhoneValidationFragmentArgs::class.java.classLoader
            val __phone_validation_pageType : String?
            if (bundle.containsKey("pageType")) {
                __phone_validation_pageType = bundle.getString("pageType")
                // getString also returns null when the key holds a value that is not a String, so
                // that case throws here too.
                if (__phone_validation_pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __phone_validation_pageType = "unknown"
            }
            val __phone_validation_changePhone : Boolean
            // getBoolean yields false for a key stored as a non-Boolean, so unlike pageType this
            // never throws.
            __phone_validation_changePhone = if (bundle.containsKey("changePhone")) {
                bundle.getBoolean("changePhone")
            } else {
                false
            }
            val __phone_validation_hideDismiss : Boolean
            __phone_validation_hideDismiss = if (bundle.containsKey("hideDismiss")) {
                bundle.getBoolean("hideDismiss")
            } else {
                false
            }
            return PhoneValidationFragmentArgs(__phone_validation_pageType, __phone_validation_changePhone,
                    __phone_validation_hideDismiss)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhoneValidationFragmentArgs {
            val __phone_validation_pageType : String?
            if (savedStateHandle.contains("pageType")) {
                __phone_validation_pageType = savedStateHandle["pageType"]
                if (__phone_validation_pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value")
                }
            } else {
                __phone_validation_pageType = "unknown"
            }
            val __phone_validation_changePhone : Boolean?
            if (savedStateHandle.contains("changePhone")) {
                // Unlike fromBundle, a stored null here throws instead of becoming false.
                __phone_validation_changePhone = savedStateHandle["changePhone"]
                if (__phone_validation_changePhone == null) {
                    throw IllegalArgumentException("Argument \"changePhone\" of type boolean does not support null values")
                }
            } else {
                __phone_validation_changePhone = false
            }
            val __phone_validation_hideDismiss : Boolean?
            if (savedStateHandle.contains("hideDismiss")) {
                __phone_validation_hideDismiss = savedStateHandle["hideDismiss"]
                if (__phone_validation_hideDismiss == null) {
                    throw IllegalArgumentException("Argument \"hideDismiss\" of type boolean does not support null values")
                }
            } else {
                __phone_validation_hideDismiss = false
            }
            // Both flags were null-checked above, so the !! only narrows Boolean? to Boolean.
            return PhoneValidationFragmentArgs(__phone_validation_pageType, __phone_validation_changePhone!!,
                    __phone_validation_hideDismiss!!)
        }
    }
}
