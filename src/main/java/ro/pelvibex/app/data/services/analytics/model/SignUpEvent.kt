/*
 * Sign-up event where only the integer label is required, and category and action fall back to
 * defaults.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class SignUpEvent(
    val label: Int,
    val category: String = "authentication_events",
    val action: String = "sign_up",
    ): IEvent, FirebaseEvent
