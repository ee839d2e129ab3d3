/*
 * Builds the navigation action from onboarding to the update screen, carrying a single boolean
 * argument in the bundle under the key isOnboardingFlow.
 */
package ro.pelvibex.app.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class OnboardingFragmentDirections {
  private data class ActionOnboardingFragmentToUpdateFragment(
    public val isOnboardingFlow: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_onboardingFragment_to_updateFragment

    /**
     * Creates a fresh bundle on every read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
      }
  }

  public companion object {
    /**
     * Defaults to true when called without an argument.
     */
    public fun actionOnboardingFragmentToUpdateFragment(isOnboardingFlow: Boolean = true):
        NavDirections = ActionOnboardingFragmentToUpdateFragment(isOnboardingFlow)
  }
}
