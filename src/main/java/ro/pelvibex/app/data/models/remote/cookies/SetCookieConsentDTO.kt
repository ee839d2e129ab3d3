/*
 * Wraps a list of SetCookieConsentItemDTO entries in a single object.
 */
package ro.pelvibex.app.data.models.remote.cookies

data class SetCookieConsentDTO(val cookies: List<SetCookieConsentItemDTO>)
