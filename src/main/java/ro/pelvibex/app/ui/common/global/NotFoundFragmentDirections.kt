/*
 * Provides global navigation actions from the not-found screen's scope by forwarding each call to
 * the function of the same name on NavGraphDirections, with the arguments passed through
 * unchanged. All functions live in a companion object, so callers use them without an instance,
 * and the class keeps no state. Each call builds a fresh NavDirections, which the caller hands to
 * a navigation controller.
 */
package ro.pelvibex.app.ui.common.global

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

class NotFoundFragmentDirections {
  public companion object {
    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()

    /**
     * The defaults are applied here, so a call with no arguments forwards false, false and
     * "unknown", and NavGraphDirections always gets every value explicitly.
     */
    public fun actionGlobalPhoneValidation(changePhone: Boolean = false, hideDismiss: Boolean =
        false, pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    /**
     * pageType falls back to the same "unknown" label that actionGlobalPhoneValidation uses.
     */
    public
        fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections = NavGraphDirections.actionGlobalGenius3M(pageType)

    public
        fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections = NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    /**
     * All three texts default to null and are forwarded as null unless given, because this method
     * supplies no fallback text of its own.
     */
    public fun actionGlobalToNotificationPermissionDialog(title: String? = null, subtitle: String?
        = null, cta: String? = null): NavDirections =
        NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle, cta)

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalToCookiesPolicyModal(): NavDirections = NavGraphDirections.actionGlobalToCookiesPolicyModal()

    public fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()

    /**
     * url has no default and is passed on without any check, so an empty or malformed value is
     * forwarded exactly as given.
     */
    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)
  }
}
