/*
 * Gives the maintenance screen one navigation call for each app-wide action, and each call only
 * hands its arguments to NavGraphDirections and returns the NavDirections built there. A caller
 * passes the result to a NavController. No state is kept between calls, so they can run in any
 * order. Default values are set here, so a caller that leaves out an argument gets these values
 * whatever defaults the shared graph class declares.
 */
package ro.pelvibex.app.ui.common.global

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

/**
 * The private constructor blocks instances, so every method is reached through the companion
 * object, as in MaintenanceFragmentDirections.actionGlobalErrorFragment().
 */
class MaintenanceFragmentDirections private constructor() {
  companion object {
    /**
     * Called with no arguments, this forwards false, false and "unknown" in that order.
     * changePhone and hideDismiss are both Boolean, so a swap in the forwarded call would still
     * compile; their order must match the shared call.
     */
    public fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown",
    ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(changePhone,
        hideDismiss, pageType)

    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    /**
     * Each of the three texts may be null, and any text left out is passed on as null.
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
