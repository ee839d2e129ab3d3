/*
 * Holds a list of gifts from the server, with its banner, texts, link and position.
 */
package ro.pelvibex.app.data.models.remote

data class GiftProductsResponse(
    val gifts: List<GiftResponse>,
    val banner: String,
    val title: String,
    val categoryTitle: String,
    val description: String,
    val link: String,
    val position: Int,
)
