/*
 * Key-value event whose value may be null; as a plain class, instances compare by identity.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

class SetUserPropertyEvent(
    val propertyKey: String,
    val propertyValue: String?,
) : IEvent, FirebaseEvent
