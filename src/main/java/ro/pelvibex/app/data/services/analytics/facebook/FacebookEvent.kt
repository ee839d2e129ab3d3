package ro.pelvibex.app.data.services.analytics.facebook

/**
 * Facebook analytics event.
 */
interface FacebookEvent
