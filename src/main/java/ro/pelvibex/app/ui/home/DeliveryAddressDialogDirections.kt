/*
 * Collects navigation factories for the delivery-address dialog. One factory builds a local action
 * from a resource id, and the rest forward to NavGraphDirections, so code at this screen reaches
 * graph-wide destinations through one class. Each factory returns a NavDirections for a
 * NavController to consume, no state is held, and call order does not matter.
 */
package ro.pelvibex.app.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.NavGraphDirections
import ro.pelvibex.app.R

/**
 * Only the companion object has members, so the functions are called on the class name and no
 * instance is needed.
 */
class DeliveryAddressDialogDirections {
    companion object {
        /**
         * Builds the one action local to this dialog; ActionOnlyNavDirections carries just the
         * action id with empty arguments, so the addDeliveryAddress destination receives nothing.
         */
        fun actionDeliveryAddressDialogToAddDeliveryAddress(): NavDirections =
            ActionOnlyNavDirections(R.id.action_deliveryAddressDialog_to_addDeliveryAddress)

        /**
         * From here down, each function wraps the global action of the same name in
         * NavGraphDirections, so changing a global action's arguments in the graph means changing
         * the matching wrapper here.
         */
        fun actionGlobalErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalErrorFragment()

        fun actionGlobalDeliveryAddressDialog(): NavDirections =
            NavGraphDirections.actionGlobalDeliveryAddressDialog()

        fun actionGlobalQuantityVariantsDialog(): NavDirections =
            NavGraphDirections.actionGlobalQuantityVariantsDialog()

        fun actionGlobalAddToCartDialog(): NavDirections =
            NavGraphDirections.actionGlobalAddToCartDialog()

        fun actionGlobalMaintenanceFragment(): NavDirections =
            NavGraphDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalDevMenu(): NavDirections = NavGraphDirections.actionGlobalDevMenu()

        fun actionGlobalNoInternetFragment(): NavDirections =
            NavGraphDirections.actionGlobalNoInternetFragment()

        fun actionGlobalNotFoundFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotFoundFragment()

        fun actionOnboardingToNavigationHome(): NavDirections =
            NavGraphDirections.actionOnboardingToNavigationHome()

        fun actionGlobalSessionExpiredFragment(): NavDirections =
            NavGraphDirections.actionGlobalSessionExpiredFragment()

        /**
         * The defaults are set here: a caller that passes nothing sends changePhone and
         * hideDismiss as false and pageType as "unknown".
         */
        fun actionGlobalPhoneValidation(
            changePhone: Boolean = false,
            hideDismiss: Boolean = false,
            pageType: String = "unknown"
        ): NavDirections = NavGraphDirections.actionGlobalPhoneValidation(
            changePhone = changePhone,
            hideDismiss = hideDismiss,
            pageType = pageType
        )

        fun actionGlobalUpdateFragment(isOnboardingFlow: Boolean): NavDirections =
            NavGraphDirections.actionGlobalUpdateFragment(
                isOnboardingFlow = isOnboardingFlow
            )

        fun actionGlobalGenius3M(pageType: String = "unknown"): NavDirections =
            NavGraphDirections.actionGlobalGenius3M(pageType = pageType)

        fun actionGlobalToGeniusFastCheckout(url: String): NavDirections =
            NavGraphDirections.actionGlobalToGeniusFastCheckout(
                url = url
            )

        fun actionGlobalGraphNewsletter(isBoostNL: Boolean): NavDirections =
            NavGraphDirections.actionGlobalGraphNewsletter(
                isBoostNL = isBoostNL
            )

        /**
         * All three texts default to null and are forwarded unchanged.
         */
        fun actionGlobalToNotificationPermissionDialog(
            title: String? = null,
            subtitle: String? = null,
            cta: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalToNotificationPermissionDialog(
            title = title,
            subtitle = subtitle,
            cta = cta
        )

        fun actionGlobalToCookiesPolicyModal(): NavDirections =
            NavGraphDirections.actionGlobalToCookiesPolicyModal()

        fun actionGlobalToBenefitsModal(): NavDirections =
            NavGraphDirections.actionGlobalToBenefitsModal()
    }
}
