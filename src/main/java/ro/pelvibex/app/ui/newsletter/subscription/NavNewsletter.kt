/*
 * Navigation events the newsletter view model sends to its dialog.
 */
package ro.pelvibex.app.ui.newsletter.subscription

sealed class NavNewsletter {
        object ToConfirmationScreen : NavNewsletter()
        object ToPreviousScreen : NavNewsletter()
    }
