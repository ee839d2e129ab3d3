package ro.pelvibex.app.data.models.remote

/**
 * Keeps only the thumbnail format, which is required rather than nullable.
 */
data class HeroImageFormatsDTO(
    val thumbnail: HeroImageThumbnailDTO
)
