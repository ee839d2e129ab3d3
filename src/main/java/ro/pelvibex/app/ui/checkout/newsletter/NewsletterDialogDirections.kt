/*
 * Gives a typed, argument-free NavDirections for the single action out of the newsletter dialog to
 * the subscribed screen.
 */
package ro.pelvibex.app.ui.checkout.newsletter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

class NewsletterDialogDirections private constructor() {
    companion object {
        fun actionNewsletterDialogToNewsletterSubscribe(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newsletterDialog_to_newsletterSubscribe)
    }
}
