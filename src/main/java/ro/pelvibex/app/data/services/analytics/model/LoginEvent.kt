/*
 * A login event carrying only the login method, which has a default.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class LoginEvent(
    val loginMethod: String = "emag",
) : IEvent, FirebaseEvent
