/*
 * Carries the required billingId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "billingId". Both factory methods throw IllegalArgumentException
 * when the key is absent, so every caller has to supply it.
 */
package ro.pelvibex.app.ui.account.billing.add

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddBillingFragmentArgs(
    public val billingId: Long,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("billingId", this.billingId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("billingId", this.billingId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddBillingFragmentArgs {
            bundle.setClassLoader(AddBillingFragmentArgs::class.java.classLoader)
            val __billingId : Long
            // A Bundle stores a long as a primitive, so only the key's presence is checked;
            // getLong on a missing key would quietly return 0 instead.
            if (bundle.containsKey("billingId")) {
                __billingId = bundle.getLong("billingId")
            } else {
                throw IllegalArgumentException("Required argument \"billingId\" is missing and does not have an android:defaultValue")
            }
            return AddBillingFragmentArgs(__billingId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddBillingFragmentArgs
                {
            val __billingId : Long?
            if (savedStateHandle.contains("billingId")) {
                __billingId = savedStateHandle["billingId"]
                // A SavedStateHandle can hold null under the key, which the non-null Long field
                // cannot take, so null is rejected apart from a missing key.
                if (__billingId == null) {
                    throw IllegalArgumentException("Argument \"billingId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"billingId\" is missing and does not have an android:defaultValue")
            }
            return AddBillingFragmentArgs(__billingId)
        }
    }
}
