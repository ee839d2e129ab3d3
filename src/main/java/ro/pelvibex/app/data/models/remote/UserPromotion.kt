/*
 * One promotion entry whose fields are all nullable, so readers must handle absent values.
 */
package ro.pelvibex.app.data.models.remote

data class UserPromotion(
    val title: String?,
    val dateLabel: String?,
    val description: String?,
    val url: String?
)
