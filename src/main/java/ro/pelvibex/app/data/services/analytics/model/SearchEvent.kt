/*
 * Carries a search term and a Long count, and it goes to both the Firebase and the AppsFlyer
 * channels.
 */
package ro.pelvibex.app.data.services.analytics.model

import ro.pelvibex.app.data.services.analytics.appsflyer.AppsFlyerEvent
import ro.pelvibex.app.data.services.analytics.firebase.FirebaseEvent

data class SearchEvent(
    val searchTerm: String,
    val searchCount: Long
) : IEvent, FirebaseEvent, AppsFlyerEvent
