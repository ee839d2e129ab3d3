/*
 * Pairs a link's display title with its URL string.
 */
package ro.pelvibex.app.data.models.remote

data class LinkDataDTO(
    val title: String,
    val url: String
)
