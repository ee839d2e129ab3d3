/*
 * Pairs a reason with a problem text as an event for Firebase only.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class ReportProblemEvent(val reason: String, val problem: String) : IEvent,
    FirebaseEvent
