/*
 * Holds a single url that may be null, so readers must check it before use.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class MobileDTO(
    val url: String?
)
