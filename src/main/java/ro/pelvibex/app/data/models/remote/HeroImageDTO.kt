/*
 * Wraps the mobile variant of a hero image, its only field.
 */
package ro.pelvibex.app.data.models.remote

data class HeroImageDTO(
    val mobile: HeroMobileImageDTO
)
