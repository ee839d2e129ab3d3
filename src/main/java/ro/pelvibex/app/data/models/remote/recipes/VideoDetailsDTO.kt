/*
 * Describes a video by id and url, with an optional title and description.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class VideoDetailsDTO(
    val id: String,
    val title: String?,
    val description: String?,
    val url: String
)
