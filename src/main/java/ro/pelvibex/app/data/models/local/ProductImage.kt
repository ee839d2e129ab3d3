/*
 * Wraps a product's thumbnail image in a single field.
 */
package ro.pelvibex.app.data.models.local

data class ProductImage(
    val thumbnail: ThumbnailImage
)
