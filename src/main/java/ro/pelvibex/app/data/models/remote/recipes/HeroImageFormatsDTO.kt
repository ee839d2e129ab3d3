/*
 * Holds only a thumbnail entry, reached through HeroMobileImageDTO's formats field.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class HeroImageFormatsDTO(
    val thumbnail: HeroImageThumbnailDTO,
)
