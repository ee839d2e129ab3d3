/*
 * Pairs a link title with its url, both non-null strings.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class LinkDataDTO(
    val title: String,
    val url: String
)
