package ro.pelvibex.app.data.services.analytics.firebase

/**
 * Firebase analytics event.
 */
interface FirebaseEvent
