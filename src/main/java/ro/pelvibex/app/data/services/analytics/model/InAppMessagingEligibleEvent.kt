/*
 * A marker event with no data, typed as both IEvent and FirebaseEvent.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

class InAppMessagingEligibleEvent : IEvent, FirebaseEvent
