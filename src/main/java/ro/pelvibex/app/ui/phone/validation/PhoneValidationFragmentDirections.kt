/*
 * Collects the global navigation actions reachable from the phone validation screen. Each function
 * only forwards its arguments to the NavGraphDirections function of the same name and returns that
 * NavDirections. Defaults declared here are passed on explicitly, so the values sent are the ones
 * written in this class.
 */
package ro.pelvibex.app.ui.phone.validation

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

class PhoneValidationFragmentDirections {
    companion object {
        /**
         * All three texts default to null and are forwarded as null when omitted.
         */
        fun actionGlobalToNotificationPermissionDialog(
            title: String? = null,
            subtitle: String? = null,
            cta: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle, cta)

        fun actionGlobalQuantityVariantsDialog(): NavDirections =
            NavGraphDirections.actionGlobalQuantityVariantsDialog()

        fun actionGlobalMaintenanceFragment(): NavDirections = NavGraphDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalAddToCartDialog(): NavDirections = NavGraphDirections.actionGlobalAddToCartDialog()

        /**
         * url has no default and must always be given.
         */
        fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
            NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

        fun actionOnboardingToNavigationHome(): NavDirections = NavGraphDirections.actionOnboardingToNavigationHome()

        fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
            NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

        fun actionGlobalToCookiesPolicyModal(): NavDirections = NavGraphDirections.actionGlobalToCookiesPolicyModal()

        fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

        /**
         * The parameter order differs from PhoneValidationFragmentArgs, which puts pageType first,
         * so pass these by name. The defaults "unknown", false and false match the values that
         * class falls back to.
         */
        fun actionGlobalPhoneValidation(
            changePhone: Boolean = false,
            hideDismiss: Boolean = false,
            pageType: String = "unknown"
        ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

        fun actionGlobalErrorFragment(): NavDirections = NavGraphDirections.actionGlobalErrorFragment()

        fun actionGlobalSessionExpiredFragment(): NavDirections = NavGraphDirections.actionGlobalSessionExpiredFragment()

        fun actionGlobalDeliveryAddressDialog(): NavDirections = NavGraphDirections.actionGlobalDeliveryAddressDialog()

        fun actionGlobalNotFoundFragment(): NavDirections = NavGraphDirections.actionGlobalNotFoundFragment()

        /**
         * pageType defaults to "unknown", the same fallback string the phone validation arguments
         * use.
         */
        fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
            NavGraphDirections.actionGlobalGenius3M(pageType)

        fun actionGlobalNoInternetFragment(): NavDirections = NavGraphDirections.actionGlobalNoInternetFragment()

        /**
         * isOnboardingFlow, like isBoostNL above, has no default, so every caller must choose a
         * value.
         */
        fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
            NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

        fun actionGlobalToBenefitsModal(): NavDirections = NavGraphDirections.actionGlobalToBenefitsModal()
    }
}
