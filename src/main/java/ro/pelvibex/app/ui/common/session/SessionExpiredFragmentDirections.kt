/*
 * Exposes navigation actions for the session-expired screen as static-style calls that return
 * NavDirections objects for a NavController to navigate with. Every method forwards straight to
 * the matching NavGraphDirections function with the same arguments and adds no logic or state, so
 * the same actions are reached the same way from this screen as from elsewhere.
 */
package ro.pelvibex.app.ui.common.session

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

class SessionExpiredFragmentDirections {
    /**
     * The companion object lets callers write
     * SessionExpiredFragmentDirections.actionGlobalErrorFragment() without creating an instance.
     */
    companion object {
        public fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

        public fun actionGlobalNotFoundFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotFoundFragment()

        public fun actionGlobalErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalErrorFragment()

        public fun actionGlobalSessionExpiredFragment(): NavDirections =
            NavGraphDirections.actionGlobalSessionExpiredFragment()

        public fun actionGlobalNoInternetFragment(): NavDirections =
            NavGraphDirections.actionGlobalNoInternetFragment()

        public fun actionGlobalMaintenanceFragment(): NavDirections =
            NavGraphDirections.actionGlobalMaintenanceFragment()

        public fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
            NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

        /**
         * When pageType is left out, the string "unknown" is passed on, so a call with no argument
         * still gives NavGraphDirections a non-null value.
         */
        public fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
            NavGraphDirections.actionGlobalGenius3M(pageType)

        public fun actionGlobalToBenefitsModal(): NavDirections =
            NavGraphDirections.actionGlobalToBenefitsModal()

        public fun actionGlobalToCookiesPolicyModal(): NavDirections =
            NavGraphDirections.actionGlobalToCookiesPolicyModal()

        /**
         * All three texts default to null and are forwarded as null, so the dialog only gets a
         * title, subtitle or call-to-action that the caller supplies.
         */
        public fun actionGlobalToNotificationPermissionDialog(
            title: String? = null,
            subtitle: String? = null,
            cta: String? = null,
        ): NavDirections =
            NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle, cta)

        public fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
            NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

        /**
         * With no arguments this passes false, false and "unknown" on to NavGraphDirections.
         */
        public fun actionGlobalPhoneValidation(
            changePhone: Boolean = false,
            hideDismiss: Boolean = false,
            pageType: String = "unknown",
        ): NavDirections =
            NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

        /**
         * This is the only action here whose name lacks the Global prefix, yet it still comes from
         * NavGraphDirections.
         */
        public fun actionOnboardingToNavigationHome(): NavDirections =
            NavGraphDirections.actionOnboardingToNavigationHome()

        public fun actionGlobalAddToCartDialog(): NavDirections =
            NavGraphDirections.actionGlobalAddToCartDialog()

        public fun actionGlobalQuantityVariantsDialog(): NavDirections =
            NavGraphDirections.actionGlobalQuantityVariantsDialog()

        /**
         * The url has no default, so callers must always provide one.
         */
        public fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
            NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

        public fun actionGlobalDeliveryAddressDialog(): NavDirections =
            NavGraphDirections.actionGlobalDeliveryAddressDialog()
    }
}
