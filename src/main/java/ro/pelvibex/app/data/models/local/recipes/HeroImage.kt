/*
 * Wraps the mobile variant, the only image field a hero image has.
 */
package ro.pelvibex.app.data.models.local.recipes

data class HeroImage(
    val mobile: HeroMobileImage
)
