/*
 * Records a cookie slug string and whether that cookie is accepted.
 */
package ro.pelvibex.app.data.models.remote.cookies

data class CookieDTO(val slug: String, val isAccepted: Boolean)
