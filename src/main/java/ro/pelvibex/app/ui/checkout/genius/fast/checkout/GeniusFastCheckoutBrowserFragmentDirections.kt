/*
 * Exposes the navigation graph's global actions from this screen's scope. Each function is a
 * one-line delegate that passes its arguments, in the same order, to the function of the same name
 * on NavGraphDirections and returns that result. The class holds no state, and all its members sit
 * in the companion.
 */
package ro.pelvibex.app.ui.checkout.genius.fast.checkout

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class GeniusFastCheckoutBrowserFragmentDirections {
    companion object {
        /**
         * The default is written here, so an omitted pageType is passed on explicitly as
         * "unknown". Any default in the delegated function is never reached through this path.
         */
        fun actionGlobalGenius3M(pageType: String = "unknown") =
                ro.pelvibex.app.NavGraphDirections.actionGlobalGenius3M(pageType)

        /**
         * The arguments are positional in the delegated call, so reordering either parameter list
         * would silently swap the two booleans.
         */
        fun actionGlobalPhoneValidation(
            changePhone: Boolean = false,
            hideDismiss: Boolean = false,
            pageType: String = "unknown"
        ) =
                ro.pelvibex.app.NavGraphDirections.actionGlobalPhoneValidation(changePhone,
                hideDismiss, pageType)

        /**
         * All three texts may be null, and they are passed on as they are, with no checks here.
         */
        fun actionGlobalToNotificationPermissionDialog(
            title: String? = null,
            subtitle: String? = null,
            cta: String? = null
        ) =
                ro.pelvibex.app.NavGraphDirections.actionGlobalToNotificationPermissionDialog(title,
                subtitle, cta)

        fun actionGlobalAddToCartDialog() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalAddToCartDialog()

        fun actionGlobalDeliveryAddressDialog() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalDeliveryAddressDialog()

        fun actionGlobalDevMenu() = ro.pelvibex.app.NavGraphDirections.actionGlobalDevMenu()

        fun actionGlobalErrorFragment() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalErrorFragment()

        /**
         * isBoostNL has no default, so every caller must supply it, unlike the defaulted
         * parameters above.
         */
        fun actionGlobalGraphNewsletter(isBoostNL: Boolean) =
                ro.pelvibex.app.NavGraphDirections.actionGlobalGraphNewsletter(isBoostNL)

        fun actionGlobalMaintenanceFragment() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalNoInternetFragment() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalNoInternetFragment()

        fun actionGlobalNotFoundFragment() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalNotFoundFragment()

        fun actionGlobalQuantityVariantsDialog() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalQuantityVariantsDialog()

        fun actionGlobalSessionExpiredFragment() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalSessionExpiredFragment()

        fun actionGlobalToBenefitsModal() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalToBenefitsModal()

        fun actionGlobalToCookiesPolicyModal() =
                ro.pelvibex.app.NavGraphDirections.actionGlobalToCookiesPolicyModal()

        fun actionGlobalToGeniusFastCheckout(url: String) =
                ro.pelvibex.app.NavGraphDirections.actionGlobalToGeniusFastCheckout(url)

        fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean) =
                ro.pelvibex.app.NavGraphDirections.actionGlobalUpdateFragment(isOnboardingFlow)

        fun actionOnboardingToNavigationHome() =
                ro.pelvibex.app.NavGraphDirections.actionOnboardingToNavigationHome()
    }
}
