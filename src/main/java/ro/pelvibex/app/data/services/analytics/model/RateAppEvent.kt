/*
 * Carries a rating, kept as a String, as an event for Firebase only.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class RateAppEvent(val rating: String) : IEvent, FirebaseEvent
