/*
 * Gives the add-to-cart dialog access to the app-wide navigation actions. Each function forwards
 * its arguments unchanged to the function of the same name on NavGraphDirections and returns the
 * NavDirections built there. The only logic added here is the default argument values, which are
 * applied before the call is forwarded.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

/**
 * All members sit in the companion object, so they are called on the class name without creating
 * an instance.
 */
class AddToCartDialogDirections {
  public companion object {
    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()

    public fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()

    /**
     * isBoostNL is passed through as is and is not interpreted here.
     */
    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    /**
     * Callers that have no page type send the literal "unknown".
     */
    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)

    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    /**
     * All three texts default to null, so the bare call passes three nulls to NavGraphDirections.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle,
        cta)

    /**
     * With no arguments, this passes false, false and "unknown".
     */
    public fun actionGlobalPhoneValidation(changePhone: Boolean = false, hideDismiss: Boolean =
        false, pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()
  }
}
