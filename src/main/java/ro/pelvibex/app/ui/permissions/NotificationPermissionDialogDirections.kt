/*
 * Exposes the graph-level navigation actions to the notification permission dialog. Each method
 * forwards its arguments unchanged to the NavGraphDirections method of the same name and returns
 * that NavDirections, so the target and arguments come from there.
 */
package ro.pelvibex.app.ui.permissions

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

public class NotificationPermissionDialogDirections {
  /**
   * Companion methods are called on the class itself, with no instance needed.
   */
  public companion object {
    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()

    public fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    public fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    public fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()

    /**
     * isOnboardingFlow has no default, so every caller must supply it.
     */
    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    public fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    /**
     * All three texts default to null, matching the three nullable fields of
     * NotificationPermissionDialogArgs.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections =
        NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle, cta)

    public fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()

    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    /**
     * With no arguments, changePhone and hideDismiss go out as false and pageType as "unknown".
     * For example, actionGlobalPhoneValidation(hideDismiss = true) keeps the other two defaults.
     */
    public fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown",
    ): NavDirections =
        NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

    /**
     * url has no default, so this action always needs one.
     */
    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    /**
     * pageType falls back to "unknown", the same default as the phone validation action.
     */
    public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)
  }
}
