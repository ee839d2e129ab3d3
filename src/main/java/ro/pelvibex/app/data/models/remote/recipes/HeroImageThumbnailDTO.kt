/*
 * Server form of the hero image thumbnail, holding only its url.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class HeroImageThumbnailDTO(
    val url: String
)
