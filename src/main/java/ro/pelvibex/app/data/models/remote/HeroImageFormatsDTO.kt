/*
 * Holds a hero image's thumbnail format, a type from the recipes package.
 */
package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.remote.recipes.HeroImageThumbnailDTO

data class HeroImageFormatsDTO(
    val thumbnail: HeroImageThumbnailDTO
)
