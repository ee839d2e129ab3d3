/*
 * Combines a mobile image's URL with its formats, which carry the thumbnail.
 */
package ro.pelvibex.app.data.models.local.recipes

data class HeroMobileImage(
    val url: String,
    val formats: HeroImageFormats
)
