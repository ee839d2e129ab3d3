/*
 * Holds two navigation arguments, a schedule id and an availability flag, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "scheduleId" and "isAvailable". Both readers
 * fall back to the constructor defaults, -1 and true, when a key is absent. Because writers and
 * readers use the same keys, toBundle followed by fromBundle returns an equal object.
 */
package ro.pelvibex.app.ui.checkout.timeslot

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChooseTimeslotFragmentArgs(
    val scheduleId: Long = -1L,
    val isAvailable: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("scheduleId", this.scheduleId)
        result.putBoolean("isAvailable", this.isAvailable)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read the values back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["scheduleId"] = this.scheduleId
        result["isAvailable"] = this.isAvailable
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseTimeslotFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, before any value is
            // read.
            bundle.classLoader = ChooseTimeslotFragmentArgs::class.java.classLoader
            val __scheduleId : Long
            if (bundle.containsKey("scheduleId")) {
                __scheduleId = bundle.getLong("scheduleId")
            } else {
                __scheduleId = -1L
            }
            val __isAvailable : Boolean
            if (bundle.containsKey("isAvailable")) {
                __isAvailable = bundle.getBoolean("isAvailable")
            } else {
                __isAvailable = true
            }
            return ChooseTimeslotFragmentArgs(__scheduleId, __isAvailable)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChooseTimeslotFragmentArgs {
            val __scheduleId : Long?
            if (savedStateHandle.contains("scheduleId")) {
                // A key that is present but holds null throws here rather than being defaulted;
                // only a missing key falls back to -1.
                __scheduleId = savedStateHandle["scheduleId"]
                if (__scheduleId == null) {
                    throw IllegalArgumentException("Argument \"scheduleId\" of type long does not support null values")
                }
            } else {
                __scheduleId = -1L
            }
            val __isAvailable : Boolean?
            if (savedStateHandle.contains("isAvailable")) {
                __isAvailable = savedStateHandle["isAvailable"]
                if (__isAvailable == null) {
                    throw IllegalArgumentException("Argument \"isAvailable\" of type boolean does not support null values")
                }
            } else {
                __isAvailable = true
            }
            return ChooseTimeslotFragmentArgs(__scheduleId, __isAvailable)
        }
    }
}
