package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

/**
 * Abandoned Cart Subscribe event.
 */
data class AbandonedCartSubscribeEvent(val isSubscribed: Boolean) : IEvent, FirebaseEvent
