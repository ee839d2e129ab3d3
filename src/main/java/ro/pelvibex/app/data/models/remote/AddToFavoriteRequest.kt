/*
 * Request body naming the product variant code to add to favorites.
 */
package ro.pelvibex.app.data.models.remote

data class AddToFavoriteRequest(
    val variantCode: String,
)
