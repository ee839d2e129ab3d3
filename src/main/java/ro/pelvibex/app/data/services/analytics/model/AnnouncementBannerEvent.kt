/*
 * Analytics event holding an announcement banner's background colour and action, marked for
 * Firebase.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class AnnouncementBannerEvent(
    val bgColor: String,
    val action: String
) : IEvent, FirebaseEvent
