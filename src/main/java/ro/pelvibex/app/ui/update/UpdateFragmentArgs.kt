/*
 * Carries the isOnboardingFlow navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "isOnboardingFlow". Both readers fall back to true when the key
 * is absent, matching the constructor default.
 */
package ro.pelvibex.app.ui.update

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UpdateFragmentArgs(
    val isOnboardingFlow: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isOnboardingFlow", isOnboardingFlow)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateFragmentArgs {
            bundle.setClassLoader(UpdateFragmentArgs::class.java.classLoader)
            val __isOnboardingFlow : Boolean
            // A missing key gives true. For example, an empty Bundle yields
            // UpdateFragmentArgs(true).
            if (bundle.containsKey("isOnboardingFlow")) {
                __isOnboardingFlow = bundle.getBoolean("isOnboardingFlow")
            } else {
                __isOnboardingFlow = true
            }
            return UpdateFragmentArgs(__isOnboardingFlow)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdateFragmentArgs {
            val __isOnboardingFlow : Boolean?
            if (savedStateHandle.contains("isOnboardingFlow")) {
                __isOnboardingFlow = savedStateHandle["isOnboardingFlow"]
                // A key that is present but maps to null is rejected instead of defaulted. Only an
                // absent key falls back to true.
                if (__isOnboardingFlow == null) {
                    throw IllegalArgumentException("Argument \"isOnboardingFlow\" of type boolean does not support null values")
                }
            } else {
                __isOnboardingFlow = true
            }
            return UpdateFragmentArgs(__isOnboardingFlow)
        }
    }
}
