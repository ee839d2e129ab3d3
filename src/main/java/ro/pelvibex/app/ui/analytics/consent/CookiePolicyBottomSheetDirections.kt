/*
 * Builds NavDirections for every global action reachable from the cookie policy bottom sheet;
 * callers pass the result to NavController.navigate. The private constructor leaves only the
 * companion factories. Every factory except one forwards its arguments unchanged to
 * NavGraphDirections, keeping the same defaults. The exception is the cookie policy screen action,
 * which is built locally by a private data class. That class pairs a fixed action id with a Bundle
 * carrying its single boolean argument.
 */
package ro.pelvibex.app.ui.analytics.consent

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections
import ro.pelvibex.app.R

public class CookiePolicyBottomSheetDirections private constructor() {
  /**
   * The default of false marks a visit that did not come from the modal. Being a data class, two
   * instances with the same flag compare equal.
   */
  private data class ActionGlobalToFragmentCookiePolicy(
    public val openedFromModal: Boolean = false,
  ) : NavDirections {
    /**
     * This is the same action id the bottom sheet navigates with directly, using its own bundleOf.
     */
    public override val actionId: Int = R.id.action_global_to_fragmentCookiePolicy

    /**
     * A fresh Bundle is built on every read. For example,
     * actionGlobalToFragmentCookiePolicy(true).arguments holds openedFromModal = true, and the
     * no-argument call holds false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("openedFromModal", this.openedFromModal)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    /**
     * When no page type is given, the literal "unknown" is forwarded.
     */
    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)

    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    /**
     * The three arguments are forwarded in order, each with its default when omitted.
     */
    public fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown",
    ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss,
        pageType)

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalToBenefitsModal(): NavDirections = NavGraphDirections.actionGlobalToBenefitsModal()

    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    /**
     * This is the only factory that does not delegate to NavGraphDirections.
     */
    public fun actionGlobalToFragmentCookiePolicy(openedFromModal: Boolean = false): NavDirections =
        ActionGlobalToFragmentCookiePolicy(openedFromModal)

    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    /**
     * All three texts are nullable and default to null, which is forwarded as is.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle,
        cta)

    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()
  }
}
