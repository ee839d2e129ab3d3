/*
 * Re-exposes the navigation graph's global actions for this sheet. Each function forwards its
 * arguments unchanged to the same-named NavGraphDirections function and returns the NavDirections
 * it builds.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class BenefitsDetailsBottomSheetDirections private constructor() {
  companion object {
    /**
     * isBoostNL has no default, so every caller must choose it.
     */
    fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
        NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

    fun actionOnboardingToNavigationHome(): NavDirections =
        NavGraphDirections.actionOnboardingToNavigationHome()

    fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
        NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

    fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
        NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

    fun actionGlobalSessionExpiredFragment(): NavDirections =
        NavGraphDirections.actionGlobalSessionExpiredFragment()

    /**
     * Callers that omit pageType send "unknown". The defaults declared here, not those of
     * NavGraphDirections, decide what an omitted argument becomes.
     */
    fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
        NavGraphDirections.actionGlobalGenius3M(pageType)

    /**
     * Every text argument is nullable and defaults to null, so a call with no arguments passes
     * three nulls.
     */
    fun actionGlobalToNotificationPermissionDialog(
      title: String? = null,
      subtitle: String? = null,
      cta: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title,
        subtitle, cta)

    /**
     * With no arguments this passes false, false and "unknown".
     */
    fun actionGlobalPhoneValidation(
      changePhone: Boolean = false,
      hideDismiss: Boolean = false,
      pageType: String = "unknown"
    ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss,
        pageType)

    fun actionGlobalToCookiesPolicyModal(): NavDirections =
        NavGraphDirections.actionGlobalToCookiesPolicyModal()

    fun actionGlobalErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalErrorFragment()

    fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

    fun actionGlobalAddToCartDialog(): NavDirections =
        NavGraphDirections.actionGlobalAddToCartDialog()

    fun actionGlobalDeliveryAddressDialog(): NavDirections =
        NavGraphDirections.actionGlobalDeliveryAddressDialog()

    fun actionGlobalNoInternetFragment(): NavDirections =
        NavGraphDirections.actionGlobalNoInternetFragment()

    fun actionGlobalMaintenanceFragment(): NavDirections =
        NavGraphDirections.actionGlobalMaintenanceFragment()

    fun actionGlobalNotFoundFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotFoundFragment()

    fun actionGlobalQuantityVariantsDialog(): NavDirections =
        NavGraphDirections.actionGlobalQuantityVariantsDialog()

    fun actionGlobalToBenefitsModal(): NavDirections =
        NavGraphDirections.actionGlobalToBenefitsModal()
  }
}
