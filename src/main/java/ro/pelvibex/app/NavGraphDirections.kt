/*
 * Builds NavDirections objects for navigation actions. The companion's factory functions are the
 * only entry point. Each returns either an ActionOnlyNavDirections holding just an action id, or
 * one of the private data classes, which pair a fixed action id with typed fields. A navigation
 * controller reads actionId to choose the action and arguments to get the Bundle for the
 * destination. No state is shared, and each call returns a new object.
 */
package ro.pelvibex.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor keeps the class itself from being instantiated, so only the companion is
 * used.
 */
public class NavGraphDirections private constructor() {
  /**
   * Being a data class, its equality and hashCode follow the three fields; being private, callers
   * only ever see it as NavDirections.
   */
  private data class ActionGlobalPhoneValidation(
    public val changePhone: Boolean,
    public val hideDismiss: Boolean,
    public val pageType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_phoneValidation

    /**
     * This is computed on each read, so every access builds a fresh Bundle and changing one Bundle
     * does not affect the next. The keys are the argument names the destination looks up, so a key
     * changed here alone will no longer be found there.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("changePhone", this.changePhone)
        result.putBoolean("hideDismiss", this.hideDismiss)
        result.putString("pageType", this.pageType)
        return result
      }
  }

  private data class ActionGlobalGraphNewsletter(
    public val isBoostNL: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_graph_newsletter

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isBoostNL", this.isBoostNL)
        return result
      }
  }

  private data class ActionGlobalToNotificationPermissionDialog(
    public val title: String?,
    public val subtitle: String?,
    public val cta: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_notificationPermissionDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null value is stored as null under its key, and the key still exists, so the
        // destination gets null rather than a missing argument.
        result.putString("title", this.title)
        result.putString("subtitle", this.subtitle)
        result.putString("cta", this.cta)
        return result
      }
  }

  private data class ActionGlobalToGeniusFastCheckout(
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_geniusFastCheckout

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionGlobalGenius3M(
    public val pageType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_genius3M

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pageType", this.pageType)
        return result
      }
  }

  private data class ActionGlobalUpdateFragment(
    public val isOnboardingFlow: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_updateFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboardingFlow", this.isOnboardingFlow)
        return result
      }
  }

  public companion object {
    /**
     * Actions without arguments use ActionOnlyNavDirections, whose arguments Bundle is empty.
     */
    public fun actionOnboardingToNavigationHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_to_navigation_home)

    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        ActionGlobalGraphNewsletter(isBoostNL)

    /**
     * All three texts default to null, so a call with no arguments gives a Bundle with three null
     * string entries.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections = ActionGlobalToNotificationPermissionDialog(title, subtitle, cta)

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_maintenanceFragment)

    /**
     * For example, actionGlobalPhoneValidation() puts changePhone=false, hideDismiss=false and
     * pageType="unknown" into the Bundle, so callers pass only the values that differ.
     */
    public fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown",
    ): NavDirections = ActionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

    public fun actionGlobalToBenefitsModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_BenefitsModal)

    public fun actionGlobalNoInternetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_noInternetFragment)

    public fun actionGlobalNotFoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_notFoundFragment)

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_deliveryAddressDialog)

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_quantityVariantsDialog)

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_sessionExpiredFragment)

    /**
     * url has no default and is non-null, so every call must supply it, and it goes unchanged
     * under the key "url".
     */
    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        ActionGlobalToGeniusFastCheckout(url)

    public fun actionGlobalErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_errorFragment)

    /**
     * pageType uses the same "unknown" default as the phone validation action.
     */
    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        ActionGlobalGenius3M(pageType)

    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_CookiesPolicyModal)

    public fun actionGlobalDevMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_global_devMenu)

    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        ActionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionGlobalAddToCartDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_addToCartDialog)
  }
}
