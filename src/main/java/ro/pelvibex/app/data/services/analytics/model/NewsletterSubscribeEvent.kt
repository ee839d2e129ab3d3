/*
 * A newsletter subscription event; the caller must supply a non-null source.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class NewsletterSubscribeEvent(val source: String) : IEvent, FirebaseEvent
