/*
 * Pairs a mobile hero image's URL string with its set of alternative formats.
 */
package ro.pelvibex.app.data.models.remote

data class HeroMobileImageDTO(
    val url: String,
    val formats: HeroImageFormatsDTO
)
