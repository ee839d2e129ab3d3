/*
 * Offers this fragment's navigation actions by forwarding each call to NavGraphDirections with its
 * arguments unchanged. The private constructor leaves the companion functions as the only entry
 * point, and none of them keeps state. Defaults declared here ("unknown", false, null) are filled
 * in before the call is forwarded, so a caller who omits an argument passes these values
 * explicitly. Any defaults declared on the NavGraphDirections side are therefore not used for
 * calls made through this class.
 */
package ro.pelvibex.app.ui.genius.promo

import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections

class GeniusTrial3MFragmentDirections private constructor() {
    companion object {
        /**
         * The "unknown" default matches the fallback GeniusTrial3MFragmentArgs uses when pageType
         * is missing.
         */
        fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
            NavGraphDirections.actionGlobalGenius3M(pageType)

        /**
         * Arguments are forwarded by position as changePhone, hideDismiss, pageType. Because the
         * first two are both Boolean, swapping them in either signature would still compile.
         */
        fun actionGlobalPhoneValidation(
            changePhone: Boolean = false,
            hideDismiss: Boolean = false,
            pageType: String = "unknown",
        ): NavDirections =
            NavGraphDirections.actionGlobalPhoneValidation(changePhone, hideDismiss, pageType)

        /**
         * All three texts may be null and are passed on as given.
         */
        fun actionGlobalToNotificationPermissionDialog(
            title: String? = null,
            subtitle: String? = null,
            cta: String? = null,
        ): NavDirections =
            NavGraphDirections.actionGlobalToNotificationPermissionDialog(title, subtitle, cta)

        /**
         * The actions without parameters carry no arguments and only select the destination.
         */
        fun actionGlobalAddToCartDialog(): NavDirections =
            NavGraphDirections.actionGlobalAddToCartDialog()

        fun actionGlobalDeliveryAddressDialog(): NavDirections =
            NavGraphDirections.actionGlobalDeliveryAddressDialog()

        fun actionGlobalDevMenu(): NavDirections =
            NavGraphDirections.actionGlobalDevMenu()

        fun actionGlobalErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalErrorFragment()

        /**
         * isBoostNL has no default, so every caller must choose a value. The same holds for url
         * and isOnboardingFlow below.
         */
        fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
            NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

        fun actionGlobalMaintenanceFragment(): NavDirections =
            NavGraphDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalNoInternetFragment(): NavDirections =
            NavGraphDirections.actionGlobalNoInternetFragment()

        fun actionGlobalNotFoundFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotFoundFragment()

        fun actionGlobalQuantityVariantsDialog(): NavDirections =
            NavGraphDirections.actionGlobalQuantityVariantsDialog()

        fun actionGlobalSessionExpiredFragment(): NavDirections =
            NavGraphDirections.actionGlobalSessionExpiredFragment()

        fun actionGlobalToBenefitsModal(): NavDirections =
            NavGraphDirections.actionGlobalToBenefitsModal()

        fun actionGlobalToCookiesPolicyModal(): NavDirections =
            NavGraphDirections.actionGlobalToCookiesPolicyModal()

        fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
            NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

        fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
            NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

        /**
         * This action is forwarded in the same way as the global ones.
         */
        fun actionOnboardingToNavigationHome(): NavDirections =
            NavGraphDirections.actionOnboardingToNavigationHome()
    }
}
