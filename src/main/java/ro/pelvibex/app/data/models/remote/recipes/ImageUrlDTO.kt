/*
 * Server form of an image address, holding only its url.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class ImageUrlDTO(
    val url: String
)
