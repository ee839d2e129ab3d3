/*
 * Supplies navigation actions for the update screen. Each companion function passes its arguments
 * unchanged to the same-named function of NavGraphDirections and returns that NavDirections. The
 * private constructor allows no instances, so callers use only the companion functions. No state
 * is kept, so calls may come in any order.
 */
package ro.pelvibex.app.ui.update

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

@StabilityInferred(parameters = 1)
class UpdateFragmentDirections private constructor() {
  /**
   * Each body is a single delegating call, so a default changed here affects only calls made
   * through this class.
   */
  companion object {
    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)

    /**
     * The three texts default to null and are forwarded in the order title, subtitle, cta;
     * reordering them would change which value reaches which parameter.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title,
        subtitle, cta)

    /**
     * url has no default and is not checked here.
     */
    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()

    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    /**
     * UpdateViewModel reads this flag back through UpdateFragmentArgs to choose between the
     * homepage and the previous screen.
     */
    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    /**
     * For example, actionGlobalPhoneValidation(hideDismiss = true) forwards changePhone false,
     * hideDismiss true and pageType "unknown".
     */
    public fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown",
    ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss,
        pageType)

    public fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()
  }
}
