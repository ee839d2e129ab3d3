/*
 * Exposes the cart graph's global actions for the newsletter-subscribed screen. Each one forwards
 * to NavigationCartDirections, so this screen gets the same dev menu, error, maintenance,
 * no-internet and session-expired directions as the rest of the graph.
 */
package ro.pelvibex.app.ui.checkout.newsletter

import ro.pelvibex.app.NavigationCartDirections

/**
 * The private constructor means only the companion functions are used; no instance is ever made.
 */
class NewsletterSubscribeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalDevMenu() = NavigationCartDirections.actionGlobalDevMenu()

        fun actionGlobalErrorFragment() = NavigationCartDirections.actionGlobalErrorFragment()

        fun actionGlobalMaintenanceFragment() =
            NavigationCartDirections.actionGlobalMaintenanceFragment()

        fun actionGlobalNoInternetFragment() =
            NavigationCartDirections.actionGlobalNoInternetFragment()

        fun actionGlobalSessionExpiredFragment() =
            NavigationCartDirections.actionGlobalSessionExpiredFragment()
    }
}
