/*
 * Value-equal bundle of a carousel slug, name and analytics list fields.
 */
package ro.pelvibex.app.data.models.local.carousel

data class ActionCarouselViewMore(
    val slug: String,
    val carouselName: String,
    val analyticsListName: String,
    val analyticsListId: String
)
