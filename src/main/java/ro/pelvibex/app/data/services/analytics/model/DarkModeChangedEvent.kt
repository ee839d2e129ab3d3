/*
 * Firebase analytics event recording a dark mode change and its mode.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

class DarkModeChangedEvent(
    eventName: String = "dark_mode_change",
    val mode: String,
) : IEvent, FirebaseEvent {
    /**
     * Defaults to dark_mode_change unless a caller passes another name.
     */
    val name: String = eventName
}
