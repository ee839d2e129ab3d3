/*
 * Holds the fields of a home-screen announcement. toUI picks the UI form from whether a title is
 * present: with a title it builds a DeliveryAnnouncement, and without one a SimpleAnnouncement
 * that keeps only the HTML text and link.
 */
package ro.pelvibex.app.data.repositories.textmappings

import ro.pelvibex.app.ui.home.AnnouncementUI

class Announcement(
    val icon: String? = null,
    val title: String? = null,
    val descriptionHtml: String,
    val bgColor: String?= null,
    val titleColor: String? = null,
    val barColor: String? = null,
    val link: String? = null
)

fun Announcement.toUI() : AnnouncementUI {
    return if(title != null){
        AnnouncementUI.DeliveryAnnouncement(
            title = title,
            subtitle = descriptionHtml,
            iconUrl = icon,
            bgColor = bgColor,
            titleColor = titleColor,
            barColor = barColor,
            link = link
        )
    } else {
        // The icon and colour fields are dropped here, because the simple form takes only the text
        // and link.
        AnnouncementUI.SimpleAnnouncement(descriptionHtml, link)
    }
}
