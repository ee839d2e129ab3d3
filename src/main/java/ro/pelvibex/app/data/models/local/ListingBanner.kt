/*
 * Holds one listing banner: its slot position, type, target url, mobile display flag and optional
 * images.
 */
package ro.pelvibex.app.data.models.local

data class ListingBanner(
    val position: Int,
    val type: String,
    val name: String?,
    val displayOnMobile: Boolean,
    val url: String,
    val gaEventTag: String? = null,
    val imageResponsive: ListingBannerImage? = null,
    val image: ListingBannerImage? = null
)
