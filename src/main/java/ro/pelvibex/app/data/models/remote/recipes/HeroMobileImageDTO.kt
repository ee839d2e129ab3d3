/*
 * Pairs an image url with its formats, through which the thumbnail is reached.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class HeroMobileImageDTO(
    val url: String,
    val formats: HeroImageFormatsDTO,
)
