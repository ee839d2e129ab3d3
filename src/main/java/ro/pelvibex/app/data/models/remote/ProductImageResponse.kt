/*
 * Holds a product image's thumbnail as one required, non-nullable field.
 */
package ro.pelvibex.app.data.models.remote

data class ProductImageResponse(
    val thumbnail: ThumbnailImageResponse
)
