/*
 * Wraps the list of CookieDefinitionDTO entries in a single object.
 */
package ro.pelvibex.app.data.models.remote.cookies

data class CookiesDefinitionDTO(val cookies: List<CookieDefinitionDTO>)
