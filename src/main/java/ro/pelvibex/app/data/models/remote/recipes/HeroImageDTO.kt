/*
 * Wraps a single HeroMobileImageDTO under the field named mobile.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class HeroImageDTO(
    val mobile: HeroMobileImageDTO,
)
