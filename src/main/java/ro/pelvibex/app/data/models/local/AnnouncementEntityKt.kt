/*
 * Maps a stored announcement row to the Announcement model, keeping a fixed JVM class name for
 * these top-level functions.
 */
@file:JvmName("AnnouncementEntityKt")

package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.repositories.textmappings.Announcement

/**
 * Returns null when the announcement text is null; otherwise that text becomes descriptionHtml and
 * every other field copies across unchanged.
 */
fun AnnouncementEntity.toModel(): Announcement? = if (this.announcement != null)
    Announcement(
        descriptionHtml = this.announcement,
        icon = this.icon,
        title = this.title,
        bgColor = this.bgColor,
        titleColor = this.titleColor,
        barColor = this.barColor,
        link = this.link
    )
else null
