/*
 * Lets the no-internet screen leave for any global destination through calls that each forward
 * their arguments unchanged to NavGraphDirections. Each call returns the resulting NavDirections
 * for a NavController to navigate with. Nothing is stored, so the calls are independent of one
 * another. The set of actions and their defaults are the same as in the maintenance screen's
 * directions class.
 */
package ro.pelvibex.app.ui.common.global

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

/**
 * No instances can be made, so callers go through the companion, for example
 * NoInternetFragmentDirections.actionGlobalMaintenanceFragment().
 */
class NoInternetFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown",
    ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(changePhone,
        hideDismiss, pageType)

    /**
     * isBoostNL has no default, so every caller must state it.
     */
    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    /**
     * With no argument, pageType reaches the shared call as "unknown".
     */
    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    /**
     * The url must be a non-null String and is passed through with no check here.
     */
    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    /**
     * Omitted texts are forwarded as null, one per parameter in declared order.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle,
        cta)

    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    public fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()

    public fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()
  }
}
