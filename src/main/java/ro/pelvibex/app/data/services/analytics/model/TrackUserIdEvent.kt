/*
 * Event carrying a single required user id string, with data-class equality.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class TrackUserIdEvent(
    val userId: String,
) : IEvent, FirebaseEvent
