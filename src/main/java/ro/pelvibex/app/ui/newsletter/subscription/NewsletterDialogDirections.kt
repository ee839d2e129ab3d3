/*
 * Supplies the one navigation action out of the newsletter dialog, to the subscribe destination,
 * with no arguments, so only the action id is wrapped.
 */
package ro.pelvibex.app.ui.newsletter.subscription

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ro.pelvibex.app.R

@StabilityInferred(parameters = 1)
class NewsletterDialogDirections {
  companion object {
    public fun actionNewsletterDialogToNewsletterSubscribe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newsletterDialog_to_newsletterSubscribe)
  }
}
