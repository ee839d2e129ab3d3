/*
 * Holds the address of a recipe hero image thumbnail as text.
 */
package ro.pelvibex.app.data.models.local.recipes

data class HeroImageThumbnail(
    val url: String
)
