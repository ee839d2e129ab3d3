/*
 * Maps an AnnouncementDto to an AnnouncementEntity, using the V2 object whenever it is non-null
 * and otherwise only the plain text.
 */
@file:JvmName("AnnouncementDtoKt")

package ro.pelvibex.app.data.models.remote

import ro.pelvibex.app.data.models.local.AnnouncementEntity

fun AnnouncementDto.toEntity(): AnnouncementEntity = if (announcementV2 != null) {
    // Text is htmlDescription, else description, else empty, so a non-null V2 hides the plain
    // announcement field.
    AnnouncementEntity(
        announcement = (announcementV2.htmlDescription ?: announcementV2.description) ?: "",
        icon = announcementV2.icon,
        title = announcementV2.title,
        bgColor = announcementV2.bgColor,
        titleColor = announcementV2.titleColor,
        barColor = announcementV2.barColor,
        link = announcementV2.link
    )
} else {
    AnnouncementEntity(
        announcement = this.announcement ?: ""
    )
}
