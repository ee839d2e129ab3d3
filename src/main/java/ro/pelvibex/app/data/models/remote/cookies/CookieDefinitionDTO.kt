/*
 * Plain class, not a data class, describing a cookie; only scope and description may be null.
 */
package ro.pelvibex.app.data.models.remote.cookies

class CookieDefinitionDTO(
    val id: Int,
    val name: String,
    val label: String,
    val slug: String,
    val type: String,
    val scope: String?,
    val description: String?
)
