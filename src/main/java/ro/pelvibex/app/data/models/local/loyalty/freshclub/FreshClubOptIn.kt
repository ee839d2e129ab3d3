/*
 * Pairs the opt-in button text with the opt-in message.
 */
package ro.pelvibex.app.data.models.local.loyalty.freshclub

data class FreshClubOptIn(
    val optInButton: String,
    val optInMessage: String
)
