/*
 * Sorting event pairing a label string with the page type it occurred on.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class SortingEvent(
    val label: String,
    val pageType: PageType,
) : IEvent, FirebaseEvent
