/*
 * Exposes global navigation actions for the dev-menu screen by passing each call to the matching
 * NavGraphDirections factory and returning its NavDirections unchanged. Callers hand the result to
 * a navigation controller. Nothing is stored here, so the functions can be called in any order.
 * Defaults declared here are applied before delegation. These are "unknown" page types, false
 * flags and null texts. A caller that omits an argument therefore gets these values whatever
 * NavGraphDirections declares.
 */
package ro.pelvibex.app.ui.dev

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

/**
 * Holds only a companion object, so the actions are called on the class name without an instance,
 * for example DevMenuFragmentDirections.actionGlobalDevMenu().
 */
class DevMenuFragmentDirections {

    companion object {

        fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
            NavGraphDirections.actionGlobalGenius3M(pageType)

        fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
            NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

        fun actionGlobalAddToCartDialog(): NavDirections =
            NavGraphDirections.actionGlobalAddToCartDialog()

        fun actionGlobalDeliveryAddressDialog(): NavDirections =
            NavGraphDirections.actionGlobalDeliveryAddressDialog()

        fun actionGlobalNoInternetFragment(): NavDirections =
            NavGraphDirections.actionGlobalNoInternetFragment()

        fun actionGlobalSessionExpiredFragment(): NavDirections =
            NavGraphDirections.actionGlobalSessionExpiredFragment()

        fun actionGlobalMaintenanceFragment(): NavDirections =
            NavGraphDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalErrorFragment()

        fun actionGlobalNotFoundFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotFoundFragment()

        fun actionGlobalToCookiesPolicyModal(): NavDirections =
            NavGraphDirections.actionGlobalToCookiesPolicyModal()

        /**
         * All three arguments are forwarded in order, so calling with no arguments passes false,
         * false and "unknown".
         */
        fun actionGlobalPhoneValidation(changePhone: Boolean = false, hideDismiss: Boolean = false, pageType: String = "unknown"): NavDirections =
            NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

        fun actionGlobalToBenefitsModal(): NavDirections =
            NavGraphDirections.actionGlobalToBenefitsModal()

        fun actionGlobalQuantityVariantsDialog(): NavDirections =
            NavGraphDirections.actionGlobalQuantityVariantsDialog()

        fun actionGlobalDevMenu(): NavDirections =
            NavGraphDirections.actionGlobalDevMenu()

        fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
            NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

        /**
         * Each text defaults to null and is forwarded as is, in the same order.
         */
        fun actionGlobalToNotificationPermissionDialog(
            title: String? = null,
            subtitle: String? = null,
            cta: String? = null
        ): NavDirections =
            NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle, cta)

        fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
            NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

        fun actionOnboardingToNavigationHome(): NavDirections =
            NavGraphDirections.actionOnboardingToNavigationHome()
    }
}
