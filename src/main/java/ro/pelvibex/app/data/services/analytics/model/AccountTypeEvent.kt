package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

/**
 * Account type event.
 */
data class AccountTypeEvent(val isGenius: Boolean?) : IEvent, FirebaseEvent
