/*
 * Holds a banner image's optional jpg and webp forms; either may be null.
 */
package ro.pelvibex.app.data.models.local

data class ListingBannerImage(
    val jpg: String? = null,
    val webp: String? = null
)
