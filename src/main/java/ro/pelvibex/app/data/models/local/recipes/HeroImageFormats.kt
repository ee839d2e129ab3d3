/*
 * Holds the thumbnail, the single format kept for a hero image.
 */
package ro.pelvibex.app.data.models.local.recipes

data class HeroImageFormats(
    val thumbnail: HeroImageThumbnail
)
