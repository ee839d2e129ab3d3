/*
 * Describes a styled announcement; every field, including the three colors and the link, is
 * nullable.
 */
package ro.pelvibex.app.data.models.remote

data class AnnouncementV2Dto(
    val icon: String?,
    val title: String?,
    val htmlDescription: String?,
    val description: String?,
    val bgColor: String?,
    val titleColor: String?,
    val barColor: String?,
    val link: String?
)
