/*
 * Exposes global navigation actions reachable from the quantity and variants dialog. Each method
 * forwards its arguments unchanged, in the same order, to the NavGraphDirections method of the
 * same name and returns the NavDirections it builds. No state is kept between calls, so they can
 * be made in any order.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

class QuantityVariantsDialogFragmentDirections {
    companion object {
        public fun actionGlobalAddToCartDialog(): NavDirections =
            NavGraphDirections.actionGlobalAddToCartDialog()

        public fun actionGlobalDeliveryAddressDialog(): NavDirections =
            NavGraphDirections.actionGlobalDeliveryAddressDialog()

        public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

        public fun actionGlobalErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalErrorFragment()

        /**
         * pageType defaults to "unknown", so a caller that omits it still forwards a concrete
         * string.
         */
        public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
            NavGraphDirections.actionGlobalGenius3M(pageType)

        /**
         * isBoostNL has no default and must be given on every call.
         */
        public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
            NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

        public fun actionGlobalMaintenanceFragment(): NavDirections =
            NavGraphDirections.actionGlobalMaintenanceFragment()

        public fun actionGlobalNoInternetFragment(): NavDirections =
            NavGraphDirections.actionGlobalNoInternetFragment()

        public fun actionGlobalNotFoundFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotFoundFragment()

        /**
         * A bare call forwards false, false and "unknown". Arguments are passed positionally, so
         * their order must stay aligned with NavGraphDirections' parameters.
         */
        public fun actionGlobalPhoneValidation(
            changePhone: Boolean = false,
            hideDismiss: Boolean = false,
            pageType: String = "unknown"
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
         * url is required and passed on as is.
         */
        public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
            NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

        /**
         * All three values default to null and are forwarded positionally, so swapping them here
         * would swap the values received.
         */
        public fun actionGlobalToNotificationPermissionDialog(
            title: String? = null,
            subtitle: String? = null,
            cta: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(title,
            subtitle, cta)

        /**
         * isOnboardingFlow has no default and must be supplied.
         */
        public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
            NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

        public fun actionOnboardingToNavigationHome(): NavDirections =
            NavGraphDirections.actionOnboardingToNavigationHome()
    }
}
