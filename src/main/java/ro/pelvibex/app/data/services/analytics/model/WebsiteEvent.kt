/*
 * Analytics event with a default name and category; its details can be replaced after
 * construction.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class WebsiteEvent(
    val eventName: String = "website_event",
    val category: String = "genius_upsell",
    var eventDetails: EventDetails? = null
) : IEvent, FirebaseEvent
