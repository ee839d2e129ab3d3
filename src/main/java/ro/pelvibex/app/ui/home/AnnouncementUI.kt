/*
 * Sealed, so a `when` over it can cover both announcement kinds exhaustively. Links and every
 * styling field except the titles may be null.
 */
package ro.pelvibex.app.ui.home

sealed class AnnouncementUI {
    class SimpleAnnouncement(
        val announcement: String,
        val link: String?
    ) : AnnouncementUI()

    class DeliveryAnnouncement(
        val title: String,
        val subtitle: String,
        val iconUrl: String?,
        val bgColor: String?,
        val titleColor: String?,
        val barColor: String?,
        val link: String?
    ) : AnnouncementUI()
}
