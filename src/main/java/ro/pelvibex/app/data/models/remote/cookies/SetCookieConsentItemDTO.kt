/*
 * Pairs one consent slug with whether it was accepted.
 */
package ro.pelvibex.app.data.models.remote.cookies

data class SetCookieConsentItemDTO(
    val slug: String,
    val isAccepted: Boolean
)
