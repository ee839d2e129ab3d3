/*
 * Groups gift entries with an optional banner, titles, description, link and position.
 */
package ro.pelvibex.app.data.models.local

data class GiftProducts(
    val gifts: List<Gift>,
    val banner: String?,
    val title: String?,
    val categoryTitle: String?,
    val description: String?,
    val link: String?,
    val position: Int?,
)
