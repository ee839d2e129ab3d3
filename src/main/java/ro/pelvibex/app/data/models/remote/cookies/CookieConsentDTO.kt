/*
 * Carries a list of CookieDTO entries alongside a separate newCookies list of plain strings.
 */
package ro.pelvibex.app.data.models.remote.cookies

data class CookieConsentDTO(val cookies: List<CookieDTO>, val newCookies: List<String>)
