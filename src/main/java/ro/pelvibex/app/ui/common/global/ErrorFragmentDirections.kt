/*
 * Lets the error screen use the graph's global navigation actions by passing each call unchanged
 * to NavGraphDirections. Each method only builds a NavDirections value for a NavController to
 * navigate with; none of them navigates. Defaults declared here, such as pageType "unknown" or the
 * false phone-validation flags, apply only when a caller leaves that argument out. The private
 * constructor leaves the companion object as the only way in.
 */
package ro.pelvibex.app.ui.common.global

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

public class ErrorFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    public fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    public fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    /**
     * Leaving out pageType forwards the literal "unknown", so actionGlobalGenius3M() builds the
     * same action as actionGlobalGenius3M("unknown").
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
     * All three parameters have defaults, so a bare call sends changePhone=false,
     * hideDismiss=false and pageType="unknown". Named arguments let a caller set a single flag,
     * e.g. hideDismiss = true alone.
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

    public fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()

    public fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    /**
     * url has no default and must always be supplied.
     */
    public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    /**
     * Each text may be null and is passed on as null, not replaced here.
     */
    public fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title,
        subtitle, cta)

    public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    public fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()
  }
}
