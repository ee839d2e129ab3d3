/*
 * Pairs a numeric tag id with its slug string; neither is nullable.
 */
package ro.pelvibex.app.data.models.remote

data class TagDataDTO(
    val id: Int,
    val slug: String
)
