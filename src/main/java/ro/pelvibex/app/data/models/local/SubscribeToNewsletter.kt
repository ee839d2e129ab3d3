/*
 * Wraps one flag stating whether the newsletter subscription is on.
 */
package ro.pelvibex.app.data.models.local

data class SubscribeToNewsletter(
    val subscribedToNewsletter: Boolean
)
