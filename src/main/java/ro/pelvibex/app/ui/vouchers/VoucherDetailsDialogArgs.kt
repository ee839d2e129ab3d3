/*
 * Carries the voucher details dialog's two required string arguments, a voucher code and a page
 * type, from navigation to the dialog. The companion readers rebuild them from a Bundle or a
 * SavedStateHandle, and the instance writers store them back under the same keys, code and
 * pageType. Both readers reject a missing key, and they also reject a key that is present but
 * holds null, each with its own IllegalArgumentException. So a round trip through toBundle and
 * fromBundle gives back an equal object.
 */
package ro.pelvibex.app.ui.vouchers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VoucherDetailsDialogArgs(
    val code: String,
    val pageType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherDetailsDialogArgs {
            // Sets the class loader before reading so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(VoucherDetailsDialogArgs::class.java.classLoader)
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            val __pageType : String?
            if (bundle.containsKey("pageType")) {
                __pageType = bundle.getString("pageType")
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            return VoucherDetailsDialogArgs(__code, __pageType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherDetailsDialogArgs {
            val __code : String?
            if (savedStateHandle.contains("code")) {
                __code = savedStateHandle["code"]
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            val __pageType : String?
            if (savedStateHandle.contains("pageType")) {
                __pageType = savedStateHandle["pageType"]
                if (__pageType == null) {
                    throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            return VoucherDetailsDialogArgs(__code, __pageType)
        }
    }
    /**
     * Writes both values under the keys fromBundle reads, so the result reads back unchanged.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("code", this.code)
        __result.putString("pageType", this.pageType)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("code", this.code)
        __result.set("pageType", this.pageType)
        return __result
    }
}
