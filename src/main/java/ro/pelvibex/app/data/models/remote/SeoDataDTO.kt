/*
 * Holds an integer id with a non-null title and description.
 */
package ro.pelvibex.app.data.models.remote

data class SeoDataDTO(
    val id: Int,
    val title: String,
    val description: String,
)
