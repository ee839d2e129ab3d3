/*
 * Carries an announcement as a nullable V2 object or nullable plain text, or both.
 */
package ro.pelvibex.app.data.models.remote

data class AnnouncementDto(
    val announcementV2: AnnouncementV2Dto?,
    val announcement: String?
)
