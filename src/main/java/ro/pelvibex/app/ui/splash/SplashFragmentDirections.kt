/*
 * Builds the navigation actions that leave the splash screen: onboarding takes no arguments, while
 * the update action carries one boolean. The private constructor leaves the companion factories as
 * the only way to get these actions.
 */
package ro.pelvibex.app.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class SplashFragmentDirections private constructor() {
  private class ActionSplashFragmentToUpdateFragment(
    private val isOnboardingFlow: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashFragment_to_updateFragment

    /**
     * A new Bundle is built on each read, holding the flag under the key isOnboardingFlow for the
     * destination to read back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
      }

    /**
     * Equality and hash depend only on the flag, since actionId is the same for every instance.
     */
    override fun hashCode(): Int {
      return isOnboardingFlow.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSplashFragmentToUpdateFragment) return false
      if (isOnboardingFlow != other.isOnboardingFlow) return false
      return true
    }

    override fun toString(): String {
      return "ActionSplashFragmentToUpdateFragment(isOnboardingFlow=${isOnboardingFlow})"
    }
  }

  companion object {
    fun actionSplashFragmentToOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)

    /**
     * Callers that omit the argument get true.
     */
    fun actionSplashFragmentToUpdateFragment(isOnboardingFlow: Boolean = true): NavDirections =
        ActionSplashFragmentToUpdateFragment(isOnboardingFlow)
  }
}
