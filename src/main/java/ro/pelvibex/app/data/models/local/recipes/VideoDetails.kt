/*
 * Holds a video's id, title, description and URL, each possibly null.
 */
package ro.pelvibex.app.data.models.local.recipes

data class VideoDetails(
    val id: String?,
    val title: String?,
    val description: String?,
    val url: String?,
)
