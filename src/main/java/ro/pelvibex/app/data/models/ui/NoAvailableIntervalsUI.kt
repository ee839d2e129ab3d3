/*
 * Bundles three required strings: a title, a description and an image URL.
 */
package ro.pelvibex.app.data.models.ui

data class NoAvailableIntervalsUI(
    val title: String,
    val description: String,
    val imageUrl: String
)
