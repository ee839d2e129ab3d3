/*
 * Has no fields, so the event is identified by its type alone.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

class ScanEvent : IEvent, FirebaseEvent
